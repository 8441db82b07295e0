/*
 * Saves the pending form through the home view model, passing the edit scope through. Recurring
 * device events use the device-event save, and all other forms use the plain event save. Success
 * closes the form sheet and resets every piece of form state held here, so the next time the form
 * opens it starts empty. Failure leaves that state in place and signals the view model instead.
 */
package unnamed

import androidx.compose.runtime.MutableState
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.ui.viewmodels.EditScope
import org.zenvira.kashcal.ui.viewmodels.PendingFormSave

/**
 * Saves the pending form and, on success, closes the form sheet and clears
 * its state.
 */
class SaveEventFormLambda(
    private val pending: PendingFormSave,
    private val activity: MainActivity,
    private val scope: EditScope,
    private val showEventFormSheet: MutableState<Boolean>,
    private val editingEventId: MutableState<Long?>,
    private val newEventStartTs: MutableState<Long?>,
    private val eventOccurrenceTs: MutableState<Long?>,
    private val duplicateFromEvent: MutableState<Event?>,
    private val duplicateFromDeviceCalendarId: MutableState<Long?>,
    private val editingDeviceEventId: MutableState<Long?>,
    private val deviceEventOccurrenceTs: MutableState<Long?>,
    private val deviceEventIsAllDay: MutableState<Boolean>,
    private val calendarIntentData: MutableState<CalendarIntentData?>,
    private val calendarIntentInvitees: MutableState<List<String>>,
) {
    suspend operator fun invoke() {
        val viewModel = activity.homeViewModel
        val formState = pending.formState
        // Only the pending save's flag picks the path; the editing device event id is not
        // consulted.
        val result = if (pending.isRecurringDevice) {
            viewModel.saveDeviceEvent(formState, scope)
        } else {
            viewModel.saveEvent(formState, scope)
        }
        if (result.isSuccess) {
            showEventFormSheet.value = false
            editingEventId.value = null
            newEventStartTs.value = null
            eventOccurrenceTs.value = null
            duplicateFromEvent.value = null
            duplicateFromDeviceCalendarId.value = null
            editingDeviceEventId.value = null
            deviceEventOccurrenceTs.value = null
            // The all-day flag resets to false and the invitees to an empty list, because these
            // two states are non-nullable.
            deviceEventIsAllDay.value = false
            calendarIntentData.value = null
            calendarIntentInvitees.value = emptyList()
        } else {
            // The sheet stays open, so the entered values remain.
            activity.homeViewModel.signalFormSaveFailed()
        }
    }
}
