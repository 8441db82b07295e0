/*
 * Looks up a device-calendar event with its exceptions, converts each one to an export form, and
 * hands them to the ICS exporter. On success it opens a share chooser for the resulting file. A
 * failed lookup or a failed export is reported through a snackbar on the home view model. After
 * the not-found case and after the export, the quick-view sheet is hidden and its event cleared.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.mapper.toExportEvent
import org.zenvira.kashcal.util.ShareChooser

/** Exports a device-calendar event with its exceptions and opens a share chooser for the file. */
class DeviceEventExporter(
    private val activity: MainActivity,
    private val masterEventId: Long,
    private val showDeviceQuickViewSheet: MutableState<Boolean>,
    private val deviceQuickViewEvent: MutableState<DeviceEvent?>,
) {
    suspend operator fun invoke() {
        val data = activity.deviceEventReader.getEventWithExceptionsForExport(masterEventId)
        // A null result means the event was not found. The sheet is closed here too, because the
        // early return skips the reset at the end.
        if (data == null) {
            Log.w("MainActivity", "Device event $masterEventId not found for export")
            activity.homeViewModel.showSnackbar(
                activity.getString(R.string.error_device_event_not_found)
            )
            showDeviceQuickViewSheet.value = false
            deviceQuickViewEvent.value = null
            return
        }
        val (master, exceptions, recurrenceDatesByEvent) = data
        // Recurrence dates are keyed by event id. An id with no entry yields an empty list rather
        // than null.
        val exportData = master.toExportEvent(recurrenceDatesByEvent[master.eventId].orEmpty())
        val exportExceptions = exceptions.map { exEntity ->
            exEntity.toExportEvent(recurrenceDatesByEvent[exEntity.eventId].orEmpty())
        }
        // On success the file's Uri is shared with the text/calendar MIME type.
        activity.icsExporter.exportDeviceEvent(activity, exportData, exportExceptions)
            .onSuccess { uri ->
                activity.startActivity(
                    ShareChooser.createFileChooser(
                        activity, uri, "text/calendar",
                        activity.getString(R.string.export_event_chooser_title)
                    )
                )
            }
            .onFailure { error ->
                Log.e("MainActivity", "Failed to export device event", error)
                activity.homeViewModel.showSnackbar(
                    activity.getString(R.string.export_file_failed)
                )
            }
        showDeviceQuickViewSheet.value = false
        deviceQuickViewEvent.value = null
    }
}
