package org.zenvira.kashcal.widget

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.reader.DisplayEventRepository

/**
 * The events the home-screen widgets show, read from the same source as
 * the app's views (app and Android-calendar events together). Not a singleton:
 * the factory builds one per request.
 */
class WidgetDataRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val displayEventRepository: DisplayEventRepository,
) {

    /** One occurrence as a widget row shows it. [startDay] is a yyyyMMdd day code. */
    data class WidgetEvent(
        val eventId: Long,
        val title: String,
        val location: String?,
        val startTs: Long,
        val endTs: Long,
        val startDay: Int,
        val isAllDay: Boolean,
        val color: Int,
        /** From an Android calendar rather than the app's database (decides the quick view). */
        val isDeviceEvent: Boolean,
    )

    /**
     * Events of [days] days from [firstDay], by day code; every day of the range has an entry,
     * empty when it has no events. Cancelled and declined occurrences are left out.
     */
    suspend fun getEventsByDay(firstDay: LocalDate, days: Int): Map<Int, List<WidgetEvent>> {
        val codes = (0 until days).map { dayCode(firstDay.plusDays(it.toLong())) }
        val grouped = displayEventRepository.getDisplayEventsGroupedByDayOnce(codes.first(), codes.last())
        return codes.associateWith { code ->
            grouped[code].orEmpty()
                .filter { !it.isCancelled && !it.isDeclinedByMe }
                .sortedWith(compareByDescending<DisplayEvent> { it.isAllDay }.thenBy { it.startTs })
                .map { it.toWidgetEvent() }
        }
    }

    /** [getEventsByDay], read anew whenever the range's events change (a running widget shows a saved event). */
    fun observeEventsByDay(firstDay: LocalDate, days: Int): Flow<Map<Int, List<WidgetEvent>>> =
        displayEventRepository.getDisplayEventsForDateRange(dayCode(firstDay), dayCode(firstDay.plusDays(days - 1L))).map { getEventsByDay(firstDay, days) }

    private fun DisplayEvent.toWidgetEvent() = WidgetEvent(
        eventId = when (this) {
            is DisplayEvent.Room -> occurrence.eventId
            is DisplayEvent.Device -> instance.eventId
        },
        title = title,
        location = location,
        startTs = startTs,
        endTs = endTs,
        startDay = startDay,
        isAllDay = isAllDay,
        color = eventColor ?: calendarColor,
        isDeviceEvent = this is DisplayEvent.Device,
    )

    companion object {
        /** yyyyMMdd, the day-code form of the app's queries. */
        fun dayCode(date: LocalDate): Int = date.year * 10_000 + date.monthValue * 100 + date.dayOfMonth
    }
}
