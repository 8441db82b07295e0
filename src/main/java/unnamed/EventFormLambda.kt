/*
 * While the event form sheet is open, picks the calendar for the form, loads its attendee context
 * and records the current READ_CONTACTS permission state. When the sheet is closed, nothing
 * changes.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.ui.viewmodels.FormAttendeeContext
import org.zenvira.kashcal.ui.viewmodels.HomeUiState

public class EventFormLambda(
    private val activity: MainActivity,
    private val showEventFormSheet: MutableState<Boolean>,
    private val editingEventId: MutableState<Long?>,
    private val uiState: ValueProvider<HomeUiState>,
    private val formAttendeeContext: MutableState<FormAttendeeContext?>,
    private val contactsPermissionState: MutableState<ContactsPermissionState>
) {
    public suspend fun invoke() {
        if (!showEventFormSheet.value) return

        val editingId = editingEventId.value
        val homeViewModel = activity.homeViewModel

        // An edited event uses its own calendar; a new event, or one the view model cannot return,
        // falls back to the validated default calendar, and either path may give null.
        val targetCalendarId = editingId?.let { eventId ->
            homeViewModel.getEventForEdit(eventId)?.calendarId
        } ?: uiState.value.validatedDefaultCalendar?.calendarId

        formAttendeeContext.value = homeViewModel.getFormAttendeeContext(targetCalendarId)

        val isContactsPermissionGranted = AwaitHelper.checkSelfPermission(
            activity,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        val shouldShowRationale = AwaitHelper.shouldShowPermissionRationale(
            activity,
            Manifest.permission.READ_CONTACTS
        )

        // Granted is checked first, so a granted permission is never reported as Rationale; with
        // neither flag set the state is Denied.
        contactsPermissionState.value = when {
            isContactsPermissionGranted -> ContactsPermissionState.Granted
            shouldShowRationale -> ContactsPermissionState.Rationale
            else -> ContactsPermissionState.Denied
        }
    }
}
