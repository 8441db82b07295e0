package unnamed

import android.net.Uri
import android.util.Log
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel

/**
 * Reads the selected .ics file, parses its content on [Dispatchers.Default] and either
 * stores the parsed file or shows a snackbar.
 *
 * @param readIcsContent Reads the file behind a [Uri] as text
 * @param selectedUri The selected file
 * @param viewModel Shows the snackbar messages
 * @param icsImportInvalidMessage Shown when the content does not parse
 * @param icsImportNoEventsMessage Shown when the parsed file has no events
 * @param icsImportFile Receives the parsed file
 * @param icsImportReadFailedMessage Shown when reading the file failed
 */
class IcsImportLambda(
    private val readIcsContent: suspend (Uri) -> Result<String>,
    private val selectedUri: Uri,
    private val viewModel: AccountSettingsViewModel,
    private val icsImportInvalidMessage: String,
    private val icsImportNoEventsMessage: String,
    private val icsImportFile: MutableState<IcsImportFile?>,
    private val icsImportReadFailedMessage: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A read failure skips parsing and shows only the read-failed message.
        readIcsContent(selectedUri)
            .onSuccess { contents ->
                val result = withContext(Dispatchers.Default, ParseIcsLambda(contents))

                // Parsing runs on Dispatchers.Default, off the caller's thread; null means the
                // content did not parse, and an empty event list gets its own message, so only a
                // file with events is stored.
                when {
                    result == null -> viewModel.showSnackbar(icsImportInvalidMessage)
                    result.events.isEmpty() -> viewModel.showSnackbar(icsImportNoEventsMessage)
                    else -> icsImportFile.value = result
                }
            }
            .onFailure { e ->
                Log.e("SettingsRoute", "Failed to read ICS file", e)
                // The exception is logged, not rethrown; the user sees only the snackbar.
                viewModel.showSnackbar(icsImportReadFailedMessage)
            }
    }
}
