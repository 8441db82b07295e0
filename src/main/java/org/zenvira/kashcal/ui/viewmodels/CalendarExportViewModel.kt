package org.zenvira.kashcal.ui.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.util.IcsExporter
import org.zenvira.kashcal.util.calendarFileName

private const val TAG = "CalendarExportViewModel"

/**
 * Drives every "export one calendar" action. All of them call [export] and
 * observe the same [state].
 */
@HiltViewModel
class CalendarExportViewModel @Inject constructor(
    private val eventCoordinator: EventCoordinator,
    private val icsExporter: IcsExporter,
    @ApplicationContext private val context: Context,
    // Dispatcher on which the ICS file is written; injected so it is not hardcoded.
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {
        /**
         * How long export work must run before the "Preparing…" overlay
         * appears, so fast calendars never flash it.
         */
        const val PREPARING_DELAY_MS = 300L

        /**
         * Keeps the upstream flows alive for 5 s after the last subscriber leaves, so a brief gap
         * does not restart them.
         */
        private const val STOP_TIMEOUT_MS = 5000L
    }

    private val _state = MutableStateFlow(CalendarExportState())
    val state: StateFlow<CalendarExportState> = _state.asStateFlow()

    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills.
     * receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<CalendarExportEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    /**
     * Bumped when the retry prompt is dismissed, so a late completion from an
     * earlier export cannot set a retry prompt that has since been closed.
     */
    private var sheetSession = 0

    /**
     * Event counts per calendar.
     * Null until the first emission.
     */
    val eventCounts: StateFlow<Map<Long, Int>?> =
        eventCoordinator.getCalendarEventCounts()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(STOP_TIMEOUT_MS),
                initialValue = null
            )

    /**
     * The account id -> login map, following account changes.
     * Empty until the first emission.
     */
    val accountLogins: StateFlow<Map<Long, String>?> =
        eventCoordinator.getAllAccounts()
            .map { accounts -> accounts.associate { it.id to it.email } }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(STOP_TIMEOUT_MS),
                initialValue = emptyMap()
            )

    /**
     * Dismiss the retry prompt without retrying.
     *
     * Also invalidates the current export session, so an export started before
     * dismissal cannot complete afterwards and restore the prompt.
     */
    fun clearFailure() {
        sheetSession++
        _state.update { it.copy(failedCalendarId = null) }
    }

    /**
     * Export one calendar to ICS and hand the file to the share sheet. Loads
     * events from EventCoordinator and writes via IcsExporter on the supplied
     * IO dispatcher.
     */
    fun export(calendarId: Long, origin: CalendarExportOrigin) {
        // Only one export runs at a time; a second request while busy is ignored, not queued.
        if (_state.value.busyCalendarId != null) return
        // Replaces the whole state, which also drops any earlier failedCalendarId and isPreparing.
        _state.value = CalendarExportState(busyCalendarId = calendarId)
        // Captures the session at start; a clearFailure() before completion makes this copy stale,
        // so a FILE_FAILED result no longer sets the retry prompt.
        val sheetSession = sheetSession
        viewModelScope.launch {
            // Show the preparing overlay only if the work outlasts PREPARING_DELAY_MS.
            val preparing = launch {
                delay(PREPARING_DELAY_MS)
                _state.update { it.copy(showPreparing = true) }
            }
            try {
                val event = buildFile(calendarId)
                // Cancelled before the result is sent, so the overlay cannot appear while send is
                // suspended.
                preparing.cancel()
                when (event) {
                    // Sent before the finally block clears the busy state.
                    is CalendarExportEvent.Share -> _events.send(event)
                    is CalendarExportEvent.Failed ->
                        when {
                            // Exports not started from the calendar sheet get every failure as a
                            // one-shot event. From the sheet, only FILE_FAILED sets the retry
                            // prompt, and other reasons produce nothing.
                            origin != CalendarExportOrigin.CALENDAR_SHEET -> _events.send(event)
                            event.reason == CalendarExportFailure.FILE_FAILED &&
                                sheetSession == this@CalendarExportViewModel.sheetSession ->
                                _state.update { it.copy(failedCalendarId = calendarId) }
                        }
                }
            } finally {
                // Runs on throws and cancellation too, where the earlier cancel was never reached.
                preparing.cancel()
                _state.update { it.copy(busyCalendarId = null, showPreparing = false) }
            }
        }
    }

    /**
     * Read the calendar, write the ICS on [ioDispatcher], and turn every outcome
     * into a button effect. A thrown failure is logged by class name only.
     */
    private suspend fun buildFile(calendarId: Long): CalendarExportEvent = try {
        val calendar = eventCoordinator.getCalendarById(calendarId)
        if (calendar == null) {
            CalendarExportEvent.Failed(CalendarExportFailure.CALENDAR_NOT_FOUND)
        } else {
            val events = eventCoordinator.getCalendarEventsForExport(calendarId)
            if (events.isEmpty()) {
                CalendarExportEvent.Failed(CalendarExportFailure.NO_EVENTS)
            } else {
                val resources = context.resources
                val name = calendar.calendarFileName(resources)
                val uri = withContext(ioDispatcher) {
                    icsExporter.exportCalendar(context, events, name)
                }.getOrThrow()
                CalendarExportEvent.Share(uri)
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation keeps propagating instead of being caught below and reported as
        // FILE_FAILED.
        throw e
    } catch (e: Exception) {
        // Logs only the exception's class name, not its message.
        Log.e(TAG, "Export of calendar $calendarId failed: ${e::class.java.simpleName}")
        CalendarExportEvent.Failed(CalendarExportFailure.FILE_FAILED)
    }
}
