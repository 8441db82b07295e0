/*
 * Zero-argument callback that passes the captured device calendar's calendarId to
 * onToggleDeviceCalendarVisibility; invoke delegates to toggle.
 */
package org.zenvira.kashcal.ui.components

import unnamed.DeviceCalendar

internal class DeviceCalendarVisibilityAction(
    private val onToggleDeviceCalendarVisibility: (Long) -> Unit,
    private val deviceCalendar: DeviceCalendar
) : Function0<Unit> {
    override fun invoke() {
        toggle()
    }

    fun toggle() {
        onToggleDeviceCalendarVisibility(deviceCalendar.calendarId)
    }
}
