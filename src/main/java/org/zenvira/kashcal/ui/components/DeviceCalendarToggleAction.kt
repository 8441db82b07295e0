package org.zenvira.kashcal.ui.components

import unnamed.DeviceCalendar

/**
 * A device calendar row's toggle, which passes the captured device calendar to the callback.
 */
internal class DeviceCalendarToggleAction(
    private val onToggleDeviceCalendarVisibility: (DeviceCalendar) -> Unit,
    private val deviceCalendar: DeviceCalendar
) : Function0<Unit> {
    override fun invoke() {
        onToggleDeviceCalendarVisibility(deviceCalendar)
    }
}
