/*
 * Copies each emitted CalendarsSnapshot into the shared HomeViewModel UI state, turning its lists
 * into immutable lists. It then logs how many calendars and groups arrived.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Calendars collector for single-state model.
 */
internal class CalendarsCollector(
    private val model: HomeViewModel
) : FlowCollector<CalendarsSnapshot> {
    override suspend fun emit(value: CalendarsSnapshot) {
        // The update applies the copy to whatever state is current, so fields such as event dots
        // are kept. Only the four calendar fields are replaced.
        model._uiState.update {
            it.copy(
                calendars = value.calendars.toImmutableList(),
                groupedCalendars = value.groups.toImmutableList(),
                deviceCalendarGroups = value.deviceGroups.toImmutableList(),
                validatedDefaultCalendar = value.validatedDefault
            )
        }
        Log.d("HomeViewModel", "Calendars updated: ${value.calendars.size} calendars, ${value.groups.size} groups, ${value.deviceGroups.size} device groups, default=${value.validatedDefault}")
    }
}
