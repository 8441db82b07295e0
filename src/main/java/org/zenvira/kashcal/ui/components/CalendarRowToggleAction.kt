package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.data.db.entity.Calendar

/**
 * Zero-argument click handler built by CalendarItemSecondContent; invoking it calls
 * onToggleCalendar with the captured calendar's id.
 */
internal class CalendarRowToggleAction(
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
