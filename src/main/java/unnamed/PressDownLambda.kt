/*
 * Consumes a press, reports its position to onDown, then consumes the matching release if any.
 */
package unnamed

internal class PressDownLambda(
    private val onDown: (Event2) -> Unit,
) {
    suspend operator fun DensityDelegate.invoke() {
        val down = awaitDown()
        down.consume()

        onDown.invoke(Event2(down.position))
        awaitUpOrCancel(LaunchPhase.Main)?.consume()
    }
}
