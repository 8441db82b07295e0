/*
 * Tells the view model which event the form edits, which is the editing id while the sheet is
 * shown and null otherwise.
 */
package unnamed

import org.zenvira.kashcal.MainActivity

suspend fun setFormEventIdCoroutine(
    activity: MainActivity,
    showEventFormSheet: MutableState<Boolean>,
    editingEventId: MutableState<Long?>,
) {
    val formEventId = if (showEventFormSheet.value) {
        editingEventId.value
    } else {
        null
    }
    activity.homeViewModel.setFormEventId(formEventId)
}
