package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.EventExport
import org.zenvira.kashcal.util.ShareChooser

/**
 * Exports an event from the quick view sheet: loads its export data (falling back to the event
 * alone), writes it as an .ics file and opens a share chooser. On failure the error is logged
 * and a snackbar is shown. The quick view sheet is closed afterwards.
 */
internal suspend fun exportQuickViewEvent(
    activity: MainActivity,
    event: Event,
    showQuickViewSheet: MutableState<Boolean>,
    quickViewEvent: MutableState<Event?>,
    quickViewOccurrenceTs: MutableState<Long?>
) {
    // When no export data is found, the event alone is exported with two empty lists.
    val exportedEvent = activity.eventCoordinator.getEventForExport(event.id)
        ?: EventExport(event, emptyList(), emptyMap())

    // Success opens the share chooser and failure logs and shows a snackbar; neither path returns
    // early.
    activity.icsExporter.exportEvent(activity, exportedEvent).fold(
        onSuccess = { uri ->
            activity.startActivity(ShareChooser.createFileChooser(
                context = activity,
                contentUri = uri,
                mimeType = "text/calendar",
                chooserTitle = activity.getString(R.string.export_event_chooser_title)
            ))
        },
        onFailure = { error ->
            Log.e("MainActivity", "Failed to export event", error)
            activity.homeViewModel.showSnackbar(activity.getString(R.string.export_file_failed))
        }
    )

    // These resets run after both outcomes, so the sheet never stays open on a stale event or
    // occurrence timestamp.
    showQuickViewSheet.value = false
    quickViewEvent.value = null
    quickViewOccurrenceTs.value = null
}
