/*
 * Fills the attendee state for the event shown in the quick view, using its event id and instance
 * begin time. With no event shown, the attendee state becomes null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.viewmodels.EventAttendeeUiState

suspend fun MainActivity.loadAttendees(
    deviceQuickViewEvent: MutableState<DisplayEvent.Device?>,
    deviceQuickViewAttendees: MutableState<EventAttendeeUiState?>
) {
    val uid = deviceQuickViewEvent.value?.let {
        homeViewModel.getDeviceEventAttendeeState(it.instance.eventId, it.instance.beginMillis)
    }
    deviceQuickViewAttendees.value = uid
}
