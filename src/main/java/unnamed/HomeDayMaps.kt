package unnamed

import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.viewmodels.DayEventGroup

/**
 * The agenda's items, and the events of
 * a range grouped by day code (the day sheet's upstream).
 */
typealias AgendaItems = List<DisplayEvent>

/** Day code (yyyyMMdd) to the events that cover that day; a day without events has no entry (nor has a null day). */
class ExtendedMap(private val days: Map<Int?, DayEventGroup>) : Map<Int?, DayEventGroup> by days {
    override fun equals(other: Any?): Boolean = other is ExtendedMap && days == other.days
    override fun hashCode(): Int = days.hashCode()
}
