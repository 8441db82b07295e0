package unnamed

import java.time.LocalDate
import org.zenvira.kashcal.domain.model.DisplayEvent

/**
 * A day map that also hands out the events it
 * was built from, each once (the planner's all-day look-up reads them).
 */
interface DisplayEventHolder {
    fun items(): Collection<DisplayEvent>
}

/**
 * The planner's events of a window by day code (yyyyMMdd), the upstream value of
 * PlannerStateMapFlow: an event is listed, in the given order, on every day of the window it
 * covers; a day without events has no entry.
 */
class PlannerDayMap(
    private val days: Map<Int, List<DisplayEvent>>,
    private val events: List<DisplayEvent>,
) : Map<Int, List<DisplayEvent>> by days, DisplayEventHolder {
    override fun items(): Collection<DisplayEvent> = events

    override fun equals(other: Any?): Boolean = other is PlannerDayMap && days == other.days && events == other.events
    override fun hashCode(): Int = days.hashCode()

    companion object {
        fun of(events: List<DisplayEvent>, startDayCode: Int, endDayCode: Int): PlannerDayMap {
            val days = linkedMapOf<Int, MutableList<DisplayEvent>>()
            for (event in events) {
                var day = date(maxOf(event.startDay, startDayCode))
                val last = date(minOf(event.endDay, endDayCode))
                while (!day.isAfter(last)) {
                    days.getOrPut(day.year * 10000 + day.monthValue * 100 + day.dayOfMonth) { mutableListOf() }.add(event)
                    day = day.plusDays(1)
                }
            }
            return PlannerDayMap(days, events)
        }

        private fun date(code: Int) = LocalDate.of(code / 10000, code % 10000 / 100, code % 100)
    }
}
