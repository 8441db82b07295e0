/*
 * Invoking it just runs the owner task's execute method and adds nothing else.
 */
package unnamed

class ForwardCoroutine(
    private val owner: BackgroundTask,
) {
    suspend operator fun invoke() {
        owner.execute()
    }
}
