/*
 * Deletes a device event through the activity's view model by its event id and, only when that
 * succeeds, hides the quick-view sheet and clears the event it showed.
 */
package unnamed

import androidx.compose.runtime.MutableState
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.domain.model.DisplayEvent

suspend fun MainActivity.deleteDeviceEventCoroutine(
        event: DisplayEvent.Device,
        showDeviceQuickViewSheet: MutableState<Boolean>,
        deviceQuickViewEvent: MutableState<DisplayEvent.Device?>
    ) {
        // On a failed result neither state is touched, so the sheet stays open with the same
        // event.
        val result = homeViewModel.deleteDeviceEvent(event.instance.eventId)

        if (result.isSuccess) {
            // Dismiss the bottom sheet
            showDeviceQuickViewSheet.value = false
            deviceQuickViewEvent.value = null
        }
    }
