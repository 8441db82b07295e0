/*
 * Zero-argument callback that forwards the captured calendar's id to onToggleCalendar; invoke just
 * delegates to toggle.
 */
package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.data.db.entity.Calendar

internal class CalendarDeviceToggleAction(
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
