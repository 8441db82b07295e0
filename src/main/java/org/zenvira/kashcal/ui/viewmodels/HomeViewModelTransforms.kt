package org.zenvira.kashcal.ui.viewmodels

import java.time.LocalDate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.zenvira.kashcal.domain.model.DisplayEvent
import unnamed.AgendaItems
import unnamed.ExtendedMap

/*
 * The steps of the home view model's flows that the code names but lacks (the month,
 * agenda and day-sheet queries of homeFlatMapLatest7/8/9): the month grid and the day sheet
 * read a day map (ExtendedMap), the agenda an AgendaUiState.
 */

/** The agenda window's events, each change of the query once. */
internal fun Flow<List<DisplayEvent>>.agendaEventsMapped(): Flow<List<DisplayEvent>> = distinctUntilChanged()

/** The window's events in start order (ties by title) as the agenda lists them. */
internal fun agendaEventsTransform(): suspend (List<DisplayEvent>) -> AgendaItems =
    { events -> events.sortedWith(compareBy<DisplayEvent>({ it.startTs }, { it.title })) }

/** Loaded agenda items as the agenda's state. */
internal fun agendaEventsIdentity(): suspend (AgendaItems) -> AgendaUiState =
    { items -> AgendaUiState(items, false) }

/** The month grid's events by every date each one covers, in start order (as its error path's empty map). */
internal fun monthEventsTransform(): suspend (List<DisplayEvent>) -> Any? =
    { events ->
        groupByDay(events, null).entries
            .associate { (day, group) -> toDate(day!!) to group.events.toImmutableList() }
            .toPersistentMap()
    }

/** The day pager's events, a day map of every day they cover. */
internal fun dayPagerTransform(): suspend (List<DisplayEvent>) -> Any? = { events -> groupByDay(events, null) }

/** The day's query, each change once. */
internal fun dayDetailMapped(events: Flow<List<DisplayEvent>>, dayCode: Int): Flow<List<DisplayEvent>> =
    events.distinctUntilChanged()

/** The day's events as a day map holding [dayCode] only. */
internal fun dayDetailTransform(dayCode: Int): suspend (List<DisplayEvent>) -> Any? =
    { events -> groupByDay(events, dayCode) }

/** Day code to the events covering it (from startDay to endDay), in start order; only [onlyDay] when given. */
private fun groupByDay(events: List<DisplayEvent>, onlyDay: Int?): ExtendedMap {
    val days = sortedMapOf<Int, MutableList<DisplayEvent>>()
    for (event in events.sortedWith(compareBy<DisplayEvent>({ !it.isAllDay }, { it.startTs }, { it.title }))) {
        var day = toDate(event.startDay)
        val last = toDate(maxOf(event.endDay, event.startDay))
        while (!day.isAfter(last)) {
            val code = day.year * 10000 + day.monthValue * 100 + day.dayOfMonth
            if (onlyDay == null || code == onlyDay) days.getOrPut(code) { mutableListOf() } += event
            day = day.plusDays(1)
        }
    }
    return ExtendedMap(days.entries.associate { (day, list) -> (day as Int?) to DayEventGroup(list) })
}

private fun toDate(code: Int): LocalDate = LocalDate.of(code / 10000, code % 10000 / 100, code % 100)
