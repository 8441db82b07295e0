/*
 * Waits for the snackbar's timeout, letting an accessibility helper adjust it, and then dismisses
 * the snackbar.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun snackbarAutoDismissCoroutine(
    currentSnackbarData: SnackbarData?,
    accessibilityManager: AccessibilityHelper?,
) {
    // When no snackbar is shown, there is nothing to time or dismiss.
    if (currentSnackbarData == null) return

    val duration = (currentSnackbarData as SnackbarDataImpl).visuals.duration
    val hasAction = currentSnackbarData.visuals.actionLabel != null

    // Durations are matched by their position: 4 s, 10 s, no timeout.
    val timeoutMillis = when (duration.ordinal) {
        0 -> 4000L
        1 -> 10000L
        2 -> Long.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }

    // The helper receives the base timeout and whether an action exists. With no helper, ordinal 0
    // waits exactly 4000 ms before dismissing.
    val finalTimeout = (accessibilityManager as PlatformAccessibilityHelper?)
        ?.adjustTimeout(true, timeoutMillis, hasAction)
        ?: timeoutMillis

    delay(finalTimeout)
    currentSnackbarData.dismiss()
}
