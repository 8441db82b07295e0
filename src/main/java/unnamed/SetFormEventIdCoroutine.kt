package unnamed

import org.zenvira.kashcal.MainActivity

suspend fun setFormEventIdCoroutine(
    activity: MainActivity,
    showEventFormSheet: ObservableState,
    editingEventId: ObservableState,
) {
    // The form gets the editing id only while the sheet shows; otherwise null.
    val formEventId = if (MainActivity.`onCreate$lambda$476$lambda$475$lambda$48`(showEventFormSheet)) {
        MainActivity.`onCreate$lambda$476$lambda$475$lambda$51`(editingEventId)
    } else {
        null
    }
    activity.homeViewModel.setFormEventId(formEventId)
}
