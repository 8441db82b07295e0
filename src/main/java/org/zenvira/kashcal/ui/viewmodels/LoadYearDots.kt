package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Load event dots for a specific year to show month expansion dots.
 *
 * Groups events by date and collects unique colors for dot display.
 *
 * @param year The year to load dots for (e.g., 2026)
 */
private suspend fun HomeViewModel.loadYearDots(year: Int) {
    try {
        // Calculate date range for the year
        val startDayCode = year * 10000 + 101  // Jan 1
        // Day codes are YYYYMMDD integers, so 2026 gives the range 20260101 to 20261231.
        val endDayCode = year * 10000 + 1231   // Dec 31

        // Query events for the year range (returns events grouped by day code)
        val allEventsGrouped = withContext(ioDispatcher) {
            loadYearDotsEventsMap(startDayCode, endDayCode)
        }

        // Group events by month (YYYY-MM) then by day within each month, collecting colors
        val dotsByMonth = mutableMapOf<String, MutableMap<Int, MutableList<Int>>>()

        // Each entry holds the events of one day.
        for ((dateStartTs, events) in allEventsGrouped) {
            val dayFormat = parseDayFormat(dateStartTs)
            // This shadows the year parameter inside the loop only. The log line and loadedYears
            // below still use the requested year.
            val year = dayFormat.year
            val month = dayFormat.month // 0-indexed
            val day = dayFormat.day

            // The month is 0-indexed, so it is shifted by one. Year 2026, month 0 gives "2026-01".
            // Locale.ROOT keeps the digits ASCII whatever the device locale.
            val monthKey = String.format(Locale.ROOT, "%04d-%02d", year, month + 1)

            // Get or create monthly grid dots for this month
            val monthDots = dotsByMonth.getOrPut(monthKey) { mutableMapOf() }
            val dayColors = monthDots.getOrPut(day) { mutableListOf() }

            // Collect unique colors (effective color: eventColor ?: calendarColor, 0 falls back to the default)
            for (event in events) {
                // A color of 0 counts as unset and takes the fixed fallback color.
                val eventColor = (event.eventColor ?: event.calendarColor)
                    .let { if (it == 0) 0xFF6200EE.toInt() else it }
                // A list rather than a set keeps colors in first-seen order without duplicates.
                if (eventColor !in dayColors) {
                    dayColors.add(eventColor)
                }
            }
        }

        // Merge new dots into existing state (don't overwrite other loaded years)
        val currentDots = _uiState.value.eventDots.toMutableMap()
        for ((monthKey, monthDots) in dotsByMonth) {
            // Months of this year are replaced whole. Months of other loaded years stay untouched.
            currentDots[monthKey] = monthDots.mapValues { it.value.toImmutableList() }.toPersistentMap()
        }

        _uiState.update {
            it.copy(
                eventDots = currentDots.toPersistentMap(),
                loadedYears = it.loadedYears.add(year)
            )
        }

        Log.d("HomeViewModel", "Loaded year dots for $year, ${dotsByMonth.size} months with events")
    } catch (e: CancellationException) {
        // This must come before the Exception catch, or cancellation would be swallowed and logged
        // as an error.
        throw e  // Re-throw to allow proper coroutine cancellation
    } catch (e: Exception) {
        // On failure the state is left unchanged and the year is not added to loadedYears.
        Log.e("HomeViewModel", "Error loading year dots for $year", e)
    }
}

/**
 * The year view's page change (the year pager's settled page): loads the
 * dots of the [year] on view unless they are loaded.
 */
fun HomeViewModel.onYearPageChange(year: Int) {
    if (year !in _uiState.value.loadedYears) viewModelScope.launch { loadYearDots(year) }
}
