package unnamed

import androidx.compose.runtime.MutableState

/**
 * Opens the Sync Lookback sheet when [openSyncLookback] is set and reports it through
 * [onSyncLookbackOpened].
 */
internal fun openSyncLookbackSheet(
    openSyncLookback: Boolean,
    onSyncLookbackOpened: () -> Unit,
    showSyncLookbackSheet: MutableState<Boolean>
) {
    if (openSyncLookback) {
        showSyncLookbackSheet.value = true
        // The callback runs only when the flag is set, after the sheet is shown.
        onSyncLookbackOpened()
    }
}
