package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.quickadd.QuickAddParser
import org.zenvira.kashcal.domain.quickadd.QuickAddResult
import org.zenvira.kashcal.util.CalendarIntentData
import unnamed.DateCodec

/**
 * The quick-add dialog's state. It parses the typed text against a reference time as it changes,
 * and saves the parsed event to the default calendar with the user's default reminder. A device
 * default calendar fails with [DeviceCalendarException], which the caller answers by opening the
 * full form with [toCalendarIntentData].
 */
@HiltViewModel
class QuickAddViewModel @Inject constructor(
    private val eventCoordinator: EventCoordinator,
    private val dataStore: KashCalDataStore,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The typed text, what it parsed to (null for blank text) and whether a save runs. */
    data class UiState(
        val inputText: String = "",
        val result: QuickAddResult? = null,
        val isLoading: Boolean = false,
    )

    private val parser = QuickAddParser
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var referenceTime: LocalDateTime = LocalDateTime.now()
    /** The user's first day of the week, for "next fri" and "next week". */
    private val firstDayOfWeek = dataStore.firstDayOfWeek.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    /** The user's default event length in minutes, for an event typed without an end. */
    private val defaultDuration = dataStore.defaultEventDuration.stateIn(viewModelScope, SharingStarted.Eagerly, 60)
    /** A location handed in with shared text; the parsed one wins. */
    private var seededLocation: String? = null

    fun resetState() {
        seededLocation = null
        _uiState.value = UiState()
    }

    fun setReferenceTime(time: LocalDateTime) {
        referenceTime = time
        parseInput(_uiState.value.inputText)
    }

    fun seedInput(text: String, location: String?) {
        seededLocation = location
        parseInput(text)
    }

    fun parseInput(text: String) {
        val result = if (text.isBlank()) null else parser.parse(text, referenceTime, firstDayOfWeek.value)
        _uiState.value = _uiState.value.copy(inputText = text, result = result)
    }

    /** Creates the parsed event on the default calendar (the local one when none is set). */
    suspend fun save(): Result<Event> {
        val result = _uiState.value.result ?: return Result.failure(IllegalStateException("Nothing to save"))
        _uiState.value = _uiState.value.copy(isLoading = true)
        return try {
            withContext(ioDispatcher) {
                val calendarId = when (val default = dataStore.getDefaultCalendar()) {
                    is DefaultCalendar.Device -> throw DeviceCalendarException()
                    is DefaultCalendar.Room -> default.calendarId
                    null -> eventCoordinator.ensureLocalCalendarExists()
                }
                val (start, end) = epochRange(result)
                // The user's default reminder, as the full form starts with (-1: none).
                val reminder = (if (result.isAllDay) dataStore.defaultReminderAllDay else dataStore.defaultReminderTimed).first()
                val event = Event(
                    uid = "", calendarId = calendarId, title = result.title,
                    location = result.location ?: seededLocation,
                    startTs = start, endTs = end,
                    timezone = if (result.isAllDay) null else ZoneId.systemDefault().id,
                    isAllDay = result.isAllDay, rrule = rruleOf(result),
                    reminders = listOf(reminder).filter { it != -1 }.map(DateCodec::formatReminder),
                )
                Result.success(eventCoordinator.createEvent(event, calendarId))
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    /** The parsed event as a calendar intent, to prefill the full event form. */
    fun toCalendarIntentData(): CalendarIntentData {
        val result = _uiState.value.result ?: return CalendarIntentData(title = _uiState.value.inputText)
        val (start, end) = epochRange(result)
        return CalendarIntentData(
            title = result.title, location = result.location ?: seededLocation,
            startTimeMillis = start, endTimeMillis = end, isAllDay = result.isAllDay, rrule = rruleOf(result),
        )
    }

    /**
     * Start and exclusive end in epoch ms: all-day days at UTC midnight (the end is the day after
     * the last); timed events in the device's zone, the default event length when no end was typed.
     */
    private fun epochRange(result: QuickAddResult): Pair<Long, Long> {
        if (result.isAllDay) {
            val last = result.endDate ?: result.date
            return utcMidnight(result.date) to utcMidnight(last.plusDays(1))
        }
        val zone = ZoneId.systemDefault()
        val start = result.date.atTime(result.startTime).atZone(zone).toInstant().toEpochMilli()
        val end = result.endTime?.let { (result.endDate ?: result.date).atTime(it).atZone(zone).toInstant().toEpochMilli() }
            ?.takeIf { it > start } ?: (start + defaultDuration.value * 60_000L)
        return start to end
    }

    /** The parsed repeat, ended by the parsed last day (its end in the device's zone, in UTC). */
    private fun rruleOf(result: QuickAddResult): String? = result.rrule?.let { rule ->
        result.untilDate?.let { "$rule;UNTIL=" + it.atTime(23, 59, 59).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(UNTIL_FORMAT) } ?: rule
    }

    private fun utcMidnight(date: LocalDate): Long = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    private companion object {
        val UNTIL_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")
    }
}
