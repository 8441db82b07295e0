/*
 * Keeps the share-availability sheet's settings in one state flow and turns them into shareable
 * text. Each setter changes the state first and then calls reload, so the refresh it starts reads
 * the new settings. A refresh loads the occurrences from today's local midnight for the chosen
 * number of days, drops those of excluded calendars, passes them with the current time to the
 * free-block finder, and formats the blocks with the user's clock pattern. reload keeps only the
 * newest refresh job, so a quick run of changes ends with the text for the last settings.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.availability.AvailabilityFormatter
import org.zenvira.kashcal.domain.availability.FreeBlockFinder
import org.zenvira.kashcal.domain.insights.InsightsRepository
import org.zenvira.kashcal.util.DateTimeUtils

/** The share-availability sheet's choices and the text made from them. */
data class ShareAvailabilityUiState(
    val days: Int = 7,
    val startHour: Int = 9,
    val endHour: Int = 17,
    val minMinutes: Int = 30,
    val excludedCalendarIds: Set<Long> = emptySet(),
    val text: String = "",
    val isLoading: Boolean = false,
)

/**
 * Finds the free blocks of the coming days within the chosen hours, around the events of the
 * chosen calendars, and formats them as the text to share or copy.
 */
@HiltViewModel
class ShareAvailabilityViewModel @Inject constructor(
    private val dataStore: KashCalDataStore,
    private val insightsRepository: InsightsRepository,
    private val freeBlockFinder: FreeBlockFinder,
    private val availabilityFormatter: AvailabilityFormatter,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ShareAvailabilityUiState())
    val uiState: StateFlow<ShareAvailabilityUiState> = _uiState.asStateFlow()

    /**
     * The running refresh, kept so that the next reload can cancel it before starting another.
     */
    private var refreshJob: Job? = null

    fun setDays(days: Int) = change { it.copy(days = days) }

    fun setHours(startHour: Int, endHour: Int) = change { it.copy(startHour = startHour, endHour = endHour) }

    fun toggleCalendar(calendarId: Long) = change {
        // An id already in the excluded set is taken out, and any other id is added, so toggling
        // calendar 5 twice leaves the set as it was.
        it.copy(excludedCalendarIds = if (calendarId in it.excludedCalendarIds) it.excludedCalendarIds - calendarId else it.excludedCalendarIds + calendarId)
    }

    /**
     * The state is updated before reload, because refresh reads the settings from the state when
     * it starts.
     */
    private fun change(transform: (ShareAvailabilityUiState) -> ShareAvailabilityUiState) {
        _uiState.update(transform)
        reload()
    }

    /** Refreshes in the view model's scope, cancelling the refresh before, so an older one never overwrites a newer. */
    fun reload() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { refresh() }
    }

    /** Recomputes the text from today (free time before now is not offered). */
    suspend fun refresh() {
        // The settings are read once here. A later change through the setters cancels this run and
        // starts one that reads the newer values.
        val state = _uiState.value
        _uiState.update { it.copy(isLoading = true) }
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        // With days = 7, this is today and the six days after it.
        val days = (0 until state.days).map { today.plusDays(it.toLong()) }
        // The window runs from today's local midnight to the local midnight days later, which is
        // the end of the last listed day.
        val occurrences = insightsRepository.getOccurrences(
            today.atStartOfDay(zone).toInstant().toEpochMilli(),
            today.plusDays(state.days.toLong()).atStartOfDay(zone).toInstant().toEpochMilli(),
        ).filter { it.calendarId !in state.excludedCalendarIds }
        val blocks = freeBlockFinder.findFreeBlocks(occurrences, days, state.startHour, state.endHour, state.minMinutes, System.currentTimeMillis())
        // The time-format setting is read once from the data store, and the device's 24-hour
        // setting applies only when that setting is neither "12h" nor "24h".
        val timePattern = DateTimeUtils.getTimePattern(dataStore.timeFormat.first(), DateFormat.is24HourFormat(context))
        val text = availabilityFormatter.format(blocks, Locale.getDefault(), timePattern)
        // This uses update on the current state, not the copy read above, so a setting changed
        // meanwhile is kept and only the text and the loading flag are replaced.
        _uiState.update { it.copy(text = text, isLoading = false) }
    }
}
