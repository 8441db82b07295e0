/*
 * Collects a flow and, on each emission, writes the value into the view model's state as
 * pagerEvents. It stores the center date with it, plus the day codes for the center day and three
 * days either side.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import java.time.Instant
import java.time.ZoneId
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Helper class for collecting day pager events flow for a center date.
 */
internal class DayPagerEventsCollector<T>(private val viewModel: HomeViewModel,
                                           private val centerDateMs: Long) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Build set of 7 day codes around the center date
        val dayPagerDayCodes = (-3..3).map { offset ->
            val localDate = Instant.ofEpochMilli(offset * 86400000L + centerDateMs)
                .atZone(ZoneId.systemDefault()).toLocalDate()
            val year = localDate.year
            val month = localDate.monthValue
            val day = localDate.dayOfMonth
            // Packs the date into one integer as year, then a two-digit month, then a two-digit
            // day, so codes compare in calendar order.
            year * 10000 + month * 100 + day
        }.toPersistentSet()

        // A single atomic update, so readers never see events paired with another center's day
        // codes.
        viewModel._uiState.update {
            it.copy(
                pagerEvents = value,
                dayPagerCenterDateMs = centerDateMs,
                dayPagerDayCodes = dayPagerDayCodes
            )
        }
        // The cast requires every emitted value to be a Map; any other T makes emit throw here,
        // after the state was already updated.
        Log.d("HomeViewModel", "Day pager cache: loaded events across ${(value as Map<*, *>).size} days")
    }
}
