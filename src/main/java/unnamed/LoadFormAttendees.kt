/*
 * Loads attendee context for one calendar id into the given state, including null.
 */
package unnamed

import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.ui.viewmodels.FormAttendeeContext

suspend fun MainActivity.loadFormAttendees(calId: Long, formAttendeeContext: MutableState<FormAttendeeContext?>) {
    val context = homeViewModel.getFormAttendeeContext(calId)
    formAttendeeContext.value = context as FormAttendeeContext?
}
