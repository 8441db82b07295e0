package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.data.db.entity.Calendar

/**
 * Zero-argument click handler built by CalendarItemContent; invoke and toggle both pass
 * calendar.id to onToggleCalendar.
 */
internal class CalendarToggleAction(
    private val onToggleCalendar: (Long) -> Unit,
    private val calendar: Calendar
) : Function0<Unit> {
    override fun invoke() {
        toggle()
    }

    fun toggle() {
        onToggleCalendar(calendar.id)
    }
}
