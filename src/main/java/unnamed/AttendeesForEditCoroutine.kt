/*
 * Fetches the attendees of the given event for editing through the home view model.
 */
package unnamed

import org.zenvira.kashcal.MainActivity

suspend fun attendeesForEditCoroutine(activity: MainActivity, eventId: Long): Any? =
    activity.homeViewModel.getAttendeesForEdit(eventId)
