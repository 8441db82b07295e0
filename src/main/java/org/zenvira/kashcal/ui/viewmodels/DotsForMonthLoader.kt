package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Helper class for loading event dots for a specific month.
 */
internal class DotsForMonthLoader(private val viewModel: HomeViewModel) {

    /**
     * Load event dots for a specific month.
     * Uses LocalDate for correct month boundary calculation with any month length.
     */
    suspend fun loadDotsForMonth(year: Int, month: Int) {
        try {
            // month is zero-based, so 1 gives February. An out-of-range value throws and is only
            // logged below.
            val firstDay = LocalDate.of(year, month + 1, 1)
            val lastDay = firstDay.withDayOfMonth(firstDay.lengthOfMonth())
            // For February 2024 the codes are 20240201 and 20240229.
            val startDayCode = firstDay.year * 10000 + firstDay.monthValue * 100 + firstDay.dayOfMonth
            val endDayCode = lastDay.year * 10000 + lastDay.monthValue * 100 + lastDay.dayOfMonth

            // One-shot query on IO dispatcher
            val eventsByDay = withContext(viewModel.ioDispatcher) {
                DotsEventsMapLoader(viewModel, startDayCode, endDayCode).load()
            }

            // Convert to dot map: dayNumber -> list of colors
            val monthKey = String.format(Locale.ROOT, "%04d-%02d", year, month + 1)
            val dayDots = mutableMapOf<Int, MutableList<Int>>()

            eventsByDay.forEach { (dayCode, events) ->
                val (eventYear, eventMonth, dayNum) = viewModel.parseDayFormat(dayCode)
                // Only day codes from the requested year and month get dots.
                if (eventYear == year && eventMonth == month) {
                    val colors = dayDots.getOrPut(dayNum) { mutableListOf() }
                    events.forEach { event ->
                        // Event color, else calendar color; a zero color falls back to the default
                        val dotColor = (event.eventColor ?: event.calendarColor)
                            ?.takeIf { it != 0 }
                            ?: 0xFF6200EE.toInt()
                        // Deduplicate by color
                        if (!colors.contains(dotColor)) {
                            colors.add(dotColor)
                        }
                    }
                }
            }

            // Update eventDots
            val currentDots = viewModel._uiState.value.eventDots.toMutableMap()
            currentDots[monthKey] = dayDots.mapValues { it.value.toImmutableList() }.toImmutableMap()
            // The month is marked loaded even when it has no events.
            val encodedMonth = viewModel.encodeMonth(year, month)
            viewModel._uiState.update {
                it.copy(
                    eventDots = currentDots.toImmutableMap(),
                    loadedMonths = it.loadedMonths + encodedMonth,
                    isLoading = false
                )
            }
            Log.d("HomeViewModel", "Loaded dots for $year-${month + 1}, total cached months: ${viewModel._uiState.value.loadedMonths.size}")

        } catch (e: CancellationException) {
            throw e // Propagate cancellation
        } catch (e: Exception) {
            // Other failures are only logged, and the state is left unchanged.
            Log.e("HomeViewModel", "Error loading dots for month $year-${month + 1}", e)
        }
    }
}
