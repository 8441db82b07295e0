/*
 * When ji5.d is false for the owner's l().b and the owner's f is not an at3, the coroutine
 * captures a value from c83.B. If cancelSelection is set, it also replaces the owner's value and
 * calls r with i32.None. Any captured value is converted and handed to owner.h, if h is set.
 */
package unnamed

class CancelSelectionCoroutine(
    private val owner: jf5,
    private val cancelSelection: Boolean,
) {
    suspend operator fun invoke() {
        val manager = owner
        val cancel = cancelSelection
        var selectedText: mp? = null
        if (!ji5.d(manager.l().b) && manager.f !is at3) {
            selectedText = c83.B(manager.l())
            if (cancel) {
                val offset = ji5.f(manager.l().b)
                // Builds a new value from l().a and an equal start and end at the offset from
                // ji5.f, before pushing it through c_2.
                val newValue = jf5.b(manager.l().a, c83.j(offset, offset))
                manager.c_2.invoke(newValue)
                manager.r(i32.None)
            }
        }
        if (selectedText != null) {
            owner.h?.a(Converters.a0(selectedText))
        }
    }
}
