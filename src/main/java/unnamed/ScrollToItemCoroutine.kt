/*
 * Wraps state in an mt2 scope, then passes index, offset, 100 and the state's density to m63.j.
 */
package unnamed

suspend fun aj4.scrollToItem(state: tt2, index: Int, scrollOffset: Int) {
    val scrollScope = mt2(this, state, 0.toByte())
    val density = (state.f.value as it2).i
    m63.j(scrollScope, index, scrollOffset, 100, density)
}
