/*
 * Tracks one press: starts a reset job, waits for the first down and then the up, and launches
 * press, cancel or release work after that job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal suspend fun PointerAwaitScope.pressGesture(
    outer: CoroutineScope,
    onPress: suspend GestureDensityScope.(Event2) -> Unit,
    onTap: ((Event2) -> Unit)?,
    pressScope: GestureDensityScope
) {
    // UNDISPATCHED runs the reset body at once, up to its first suspension, before the down is
    // awaited.
    val resetJob =
        outer.launch(start = CoroutineStart.UNDISPATCHED) {
            PressInteractionCoroutine(pressScope)
        }
    val down = awaitFirstDown()
    down.consume()
    if (onPress != EmptyPressHandler) {
        launchAfter(outer, resetJob) { PressDownCoroutine(onPress, pressScope, down) }
    }

    val up = awaitUp(pass = PointerEventPass.Main)
    // With no up event, the press is handled as cancelled: cancel work runs and onTap is skipped.
    if (up == null) {
        launchAfter(outer, resetJob) { PressCancelCoroutine(pressScope) }
    } else {
        up.consume()
        launchAfter(outer, resetJob) { PressReleaseCoroutine(pressScope) }
        onTap?.invoke(Event2(up.position))
    }
}
