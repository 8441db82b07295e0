package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.util.DateTimeUtils

/*
 * Its callers: the home body's agenda branch (HomeScreenContent builds the model with
 * buildAgendaListModel from the agenda's events and today's day code, and shows it through
 * AgendaListUi), the list content (AgendaListLambda reads the model's groups, a
 * group's dayCode and items) and its key and content-type lambdas (DispatchFunction 23/24,
 * SwitchFunction 15/16: a row's key is the event, its start and the day it is shown on).
 */

/** One row of the agenda: [displayEvent] as shown on [displayDay] (yyyyMMdd); a multi-day event has a row per day. */
data class AgendaDisplayItem(val displayEvent: DisplayEvent, val displayDay: Int)

/** The rows of one day ([dayCode], yyyyMMdd), in start order. */
data class AgendaDayGroup(val dayCode: Int, val items: List<AgendaDisplayItem>)

/** The agenda as days with their rows, earliest first. */
data class AgendaListModel(val groups: List<AgendaDayGroup>)

/**
 * Groups [events] by the days they cover, from [todayDayCode] on (an event that began earlier and
 * still runs is shown from today): a day's rows keep all-day events first, then start order.
 */
fun buildAgendaListModel(events: List<DisplayEvent>, todayDayCode: Int): AgendaListModel {
    val byDay = sortedMapOf<Int, MutableList<AgendaDisplayItem>>()
    for (event in events) {
        var day = dayOf(maxOf(event.startDay, todayDayCode))
        val last = dayOf(event.endDay)
        while (!day.isAfter(last)) {
            val code = day.year * 10000 + day.monthValue * 100 + day.dayOfMonth
            byDay.getOrPut(code) { mutableListOf() }.add(AgendaDisplayItem(event, code))
            day = day.plusDays(1)
        }
    }
    return AgendaListModel(byDay.map { (code, items) ->
        AgendaDayGroup(code, items.sortedWith(compareBy({ !it.displayEvent.isAllDay }, { it.displayEvent.startTs })))
    })
}

/** The row's key in the list: the event, its occurrence and the day it is shown on. */
fun itemKey(item: AgendaDisplayItem): String = when (val event = item.displayEvent) {
    is DisplayEvent.Room -> "room_${event.event.id}_${event.occurrence.startTs}_${item.displayDay}"
    is DisplayEvent.Device -> "${event.stableKey}_${item.displayDay}"
}

/** Every row is an event card. */
@Suppress("UNUSED_PARAMETER")
fun itemContentType(item: AgendaDisplayItem): String = "agenda_card"

private fun dayOf(code: Int): LocalDate = LocalDate.of(code / 10000, code % 10000 / 100, code % 100)

/**
 * The agenda list: a header per day (today named so) and the day's event cards; a tap on a card
 * reports its event to [onEventClick]. [todayDayCode] is today's yyyyMMdd, [timePattern] the
 * cards' time format.
 */
@Composable
fun AgendaList(
    model: AgendaListModel,
    todayDayCode: Int,
    listState: LazyListState,
    showEventEmojis: Boolean,
    timePattern: String,
    onEventClick: (DisplayEvent) -> Unit,
) {
    if (model.groups.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.empty_no_upcoming_events), style = MaterialTheme.typography.bodyMedium)
        }
        return
    }
    val today = stringResource(R.string.label_today)
    val headerFormat = DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("EEEEMMMMd"))
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        for (group in model.groups) {
            item(key = "header_${group.dayCode}", contentType = "header") {
                val date = dayOf(group.dayCode)
                Text(
                    if (group.dayCode == todayDayCode) "$today, ${date.format(headerFormat)}" else date.format(headerFormat),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).semantics { heading() },
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.primary
                )
            }
            items(group.items, key = ::itemKey, contentType = ::itemContentType) { item ->
                val event = item.displayEvent
                val dateMs = dayOf(item.displayDay).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                EventCard(
                    event = event,
                    isPast = DateTimeUtils.isEventPast(event.endTs, event.endDay, event.isAllDay),
                    dateMs = dateMs,
                    showEventEmojis = showEventEmojis,
                    timePattern = timePattern,
                    attendees = emptyList(),
                    onClick = { onEventClick(event) },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                )
            }
        }
    }
}
