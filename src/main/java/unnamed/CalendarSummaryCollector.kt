/*
 * Maps each emitted list of local calendar summaries into offline calendar items and forwards the
 * mapped list to the wrapped collector. Display names are resolved with the resources of the
 * source's app context.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.calendarbackup.EventCoordinatorOfflineCalendarSource
import org.zenvira.kashcal.domain.model.LocalCalendarSummary

class CalendarSummaryCollector(
    val collector: kotlinx.coroutines.flow.FlowCollector<List<OfflineCalendarItem>>,
    val source: EventCoordinatorOfflineCalendarSource,
) : FlowCollector<List<LocalCalendarSummary>> {
    override suspend fun emit(value: List<LocalCalendarSummary>) {
        val calendars = value.map {
            OfflineCalendarItem(
                it.calendar.id,
                Converters.displayName(it.calendar, source.appContext.getResources()),
                it.calendar.caldavUrl == "local://default",
                it.calendar.color,
            )
        }
        collector.emit(calendars)
    }
}
