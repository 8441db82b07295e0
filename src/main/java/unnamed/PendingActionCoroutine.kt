/*
 * Handles one pending action from the home UI state: it reads uiState's pendingAction once and
 * returns if there is none. Otherwise it either sets the Compose MutableState holders passed in,
 * which raise sheets or dialogs and supply their content, or calls methods on
 * activity.homeViewModel. After a branch completes, the action is cleared. Any non-cancellation
 * exception also clears it and shows a snackbar. A CancellationException is rethrown before
 * clearing, so the action stays pending.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.time.LocalDate
import java.util.Calendar
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.viewmodels.PendingAction

/**
 * Coroutine inside MainActivity.onCreate that handles the UI state's pending action.
 */
suspend fun PendingActionCoroutine(
    uiState: State<org.zenvira.kashcal.ui.viewmodels.HomeUiState>,
    activity: MainActivity,
    launchEventFormWithIntent: (org.zenvira.kashcal.util.CalendarIntentData, List<String>) -> Unit,
    quickViewEvent: MutableState<Event?>,
    quickViewOccurrenceTs: MutableState<Long?>,
    showQuickViewSheet: MutableState<Boolean>,
    editingEventId: MutableState<Long?>,
    newEventStartTs: MutableState<Long?>,
    eventOccurrenceTs: MutableState<Long?>,
    showEventFormSheet: MutableState<Boolean>,
    showQuickAddDialog: MutableState<Boolean>,
    icsImportFile: MutableState<IcsImportFile?>,
    deviceQuickViewEvent: MutableState<DisplayEvent.Device?>,
    showDeviceQuickViewSheet: MutableState<Boolean>,
    quickAddShareSeed: MutableState<PendingAction.QuickAddFromText?>,
) {
    // Process pendingAction when set
    val action = uiState.value.pendingAction ?: return
    // The action is read once at entry, so every branch works on this snapshot even if
    // pendingAction changes while a suspend call runs.
    Log.d("MainActivity", "Processing pending action: $action")

    // Every branch runs inside this try, so a failure in any of them takes the shared
    // clear-and-report path below.
    try {
        when (action) {
            is PendingAction.CreateEvent -> {
                // With no start time given, the default is the next full hour. At 14:37 nextHour
                // is 15, giving 15:00:00 today. At 23:10 nextHour wraps to 0, so the day is
                // advanced first and the result is 00:00:00 the following day.
                val finalStartTs = action.startTs ?: run {
                    val cal = Calendar.getInstance()
                    val nextHour = (cal.get(Calendar.HOUR_OF_DAY) + 1) % 24
                    // After 23:00 the next hour is on the following day
                    if (nextHour == 0) cal.add(Calendar.DAY_OF_MONTH, 1)
                    cal.set(Calendar.HOUR_OF_DAY, nextHour)
                    cal.set(Calendar.MINUTE, 0)
                    cal.set(Calendar.SECOND, 0)
                    cal.timeInMillis
                }
                // The editing id and occurrence are reset before the sheet flag is set, so the
                // form opens with only the new start time and no values left from an earlier edit.
                editingEventId.value = null
                newEventStartTs.value = finalStartTs
                eventOccurrenceTs.value = null
                showEventFormSheet.value = true
            }
            is PendingAction.OpenQuickAdd -> {
                showQuickAddDialog.value = true
            }
            is PendingAction.ShowEventQuickView -> {
                // A null result leads to a warning log and a snackbar. The action is still cleared
                // afterwards, so the lookup is not retried.
                val event = activity.homeViewModel.getEventForEdit(action.eventId)
                if (event != null) {
                    quickViewEvent.value = event
                    quickViewOccurrenceTs.value = action.occurrenceTs
                    showQuickViewSheet.value = true
                } else {
                    Log.w("MainActivity", "${action.source}: Event ${action.eventId} not found")
                    activity.homeViewModel.showSnackbar("Event not found")
                }
            }
            is PendingAction.GoToToday -> {
                activity.homeViewModel.goToToday()
            }
            is PendingAction.GoToDate -> {
                // dayCode is split by decimal digits: the last two are the day, the two before
                // them the month, and the rest the year. An impossible month or day makes
                // LocalDate.of throw, which the generic handler reports as "Action failed".
                val year = action.dayCode / 10000
                val month = (action.dayCode % 10000) / 100
                val day = action.dayCode % 100
                val targetDate = LocalDate.of(year, month, day)
                activity.homeViewModel.navigateToDate(targetDate)
            }
            is PendingAction.OpenSearch -> {
                activity.homeViewModel.activateSearch()
            }
            is PendingAction.OpenTagSearch -> {
                // Search opened on the tag (a tag's chip, SearchIntentRouter.tagSearchIntent).
                activity.homeViewModel.activateSearch()
                // Search is activated before the query is set, so the tag id becomes the query of
                // the search that was just opened.
                activity.homeViewModel.setSearchQuery(action.tagId)
            }
            is PendingAction.ImportIcsFile -> {
                Log.d("MainActivity", "Processing ICS file import: ${action.uri}")

                // Read ICS content from URI
                val contentResult = activity.icsFileReader.readIcsContent(action.uri)
                // The onSuccess and onFailure lambdas are inline, so the suspending withContext
                // call inside them is allowed.
                contentResult.onSuccess { icsContent ->
                    // Parse ICS content
                    val icsFile = withContext(Dispatchers.Default) {
                        // Parsing runs on Dispatchers.Default to keep it off the calling
                        // dispatcher.
                        IcsParseBlock(icsContent, defaultTimezone = null)
                    }

                    // A null parse result and a file with no events get separate messages. Only a
                    // file with at least one event is stored in icsImportFile.
                    if (icsFile == null) {
                        activity.homeViewModel.showSnackbar(
                            activity.resources.getString(R.string.error_import_invalid_format)
                        )
                    } else if (icsFile.events.isEmpty()) {
                        activity.homeViewModel.showSnackbar(
                            activity.resources.getString(R.string.error_import_no_events)
                        )
                    } else {
                        Log.d("MainActivity", "Parsed ${icsFile.events.size} events from ICS file")

                        icsImportFile.value = icsFile
                    }
                }.onFailure { error ->
                    Log.e("MainActivity", "Failed to read ICS file", error)
                    // Every read failure shows the file-not-found message, whatever the underlying
                    // error was.
                    activity.homeViewModel.showSnackbar(
                        activity.resources.getString(R.string.error_import_file_not_found)
                    )
                }
            }
            is PendingAction.CreateEventFromCalendarIntent -> {
                Log.d("MainActivity", "Processing calendar intent: title=${action.data.title}")
                // Building the form from intent data is left entirely to the callback passed in by
                // the caller.
                launchEventFormWithIntent(action.data, action.invitees)
            }
            is PendingAction.ShowDeviceEventQuickView -> {
                // A device event is looked up by id and occurrence. If nothing is found, handling
                // passes to navigateToDeviceEventOrNotFound with the id alone.
                val deviceEvent = activity.homeViewModel.getDeviceEventForQuickView(
                    action.eventId,
                    action.occurrenceTs
                )
                if (deviceEvent != null) {
                    deviceQuickViewEvent.value = deviceEvent
                    showDeviceQuickViewSheet.value = true
                } else {
                    activity.navigateToDeviceEventOrNotFound(activity.homeViewModel, action.eventId)
                }
            }
            is PendingAction.OpenDeviceEventById -> {
                // Look up the device event by its id alone
                val deviceEvent = activity.homeViewModel.getDeviceEventForQuickViewById(action.eventId)
                // The result is handled the same way as in the id-and-occurrence lookup above,
                // including the same fallback.
                if (deviceEvent != null) {
                    deviceQuickViewEvent.value = deviceEvent
                    showDeviceQuickViewSheet.value = true
                } else {
                    activity.navigateToDeviceEventOrNotFound(activity.homeViewModel, action.eventId)
                }
            }
            is PendingAction.QuickAddFromText -> {
                // Only the first 40 characters of the shared text are logged.
                Log.d("MainActivity", "QuickAddFromText pending: text=${action.text.take(40)}")
                // Close any other open sheets before showing quick add
                showEventFormSheet.value = false
                showQuickViewSheet.value = false
                showDeviceQuickViewSheet.value = false
                // The seed is stored before the dialog flag is raised, so the quick add dialog has
                // the shared text when it appears.
                quickAddShareSeed.value = action
                showQuickAddDialog.value = true
            }
            is PendingAction.OpenChangeNotification -> {
                // Open QuickView on the target resolved for the tapped change notification
                val target = activity.homeViewModel.openChangeNotification(action.recentChangeId)
                // A null target leaves every sheet closed and shows no message, but the action is
                // still cleared.
                if (target != null) {
                    quickViewEvent.value = target.event
                    quickViewOccurrenceTs.value = target.occurrenceTs
                    showQuickViewSheet.value = true
                }
            }
        }
        // Clear once the action has been handled
        activity.homeViewModel.clearPendingAction()
    } catch (e: CancellationException) {
        // Rethrow cancellation without clearing the action
        throw e
    } catch (e: Exception) {
        // Clear the action and report the failure
        activity.homeViewModel.clearPendingAction()
        // The failed action is logged with the exception so its type and payload can be traced.
        Log.e("MainActivity", "Error processing pending action: $action", e)
        // The message falls back to the exception's simple class name when e.message is null, and
        // is cut to 50 characters. For example, a message-less IllegalStateException gives "Action
        // failed: IllegalStateException".
        val message = "Action failed: ${(e.message ?: e.javaClass.simpleName).take(50)}"
        activity.homeViewModel.showSnackbar(message)
    }
}
