package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.concurrent.CancellationException
import org.zenvira.kashcal.domain.ics.GroupPlan

/**
 * Holds the import sheet's preview state.
 */
class IcsImportSheetState(
    /**
     * Builds the group plans for the chosen calendar.
     */
    private val loadPreview: suspend (calendarId: Long, isDeviceCalendar: Boolean) -> List<GroupPlan>
) {
    var preview: ImportPreviewState by mutableStateOf(ImportPreviewState.Loading)
        private set

    /** Builds the preview for [calendarId]. */
    suspend fun select(calendarId: Long, isDevice: Boolean) {
        // The state is reset first so switching calendars shows the spinner, not the previous
        // calendar's plans.
        preview = ImportPreviewState.Loading
        preview = try {
            ImportPreviewState.Ready(loadPreview(calendarId, isDevice))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A preview that throws must not leave the sheet on an endless spinner;
            // the failure becomes a state, not a crash.
            ImportPreviewState.Failed
        }
    }
}
