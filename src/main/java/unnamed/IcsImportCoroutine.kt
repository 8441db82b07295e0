/*
 * Imports an ICS file into either the device calendar, through the view model, or local storage,
 * through the given function, and shows a summary of the result in a snackbar. Other failures are
 * logged and shown with the given message.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.domain.ics.IcsImportResult
import org.zenvira.kashcal.ui.components.importSummary
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel

suspend fun icsImportCoroutine(isDeviceCalendar: Boolean, viewModel: AccountSettingsViewModel, file: IcsImportFile, calendarId: Long, importIcsToRoom: suspend (IcsImportFile, Long) -> IcsImportResult, context: Context, icsImportFailedMessage: String, icsImportFileState: MutableValue<IcsImportFile?>) {
    try {
        val result: IcsImportResult;
        if (isDeviceCalendar) {
            result = viewModel.importIcsToDeviceCalendar(file, calendarId);
        } else {
            result = importIcsToRoom.invoke(file, calendarId);
        }
        val resources = context.getResources();
        viewModel.showSnackbar(importSummary(result, resources));
    } catch (e: CancellationException) {
        // Cancellation is rethrown, so a cancelled import shows no failure snackbar.
        throw e;
    } catch (e: Exception) {
        Log.e("SettingsRoute", "Failed to import events", e);
        viewModel.showSnackbar(icsImportFailedMessage);
    }
    // Runs after success or a handled failure, but not after cancellation, which leaves the file
    // state set.
    icsImportFileState.setValue(null);
}
