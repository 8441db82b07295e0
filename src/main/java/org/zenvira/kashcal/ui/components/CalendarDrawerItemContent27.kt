/*
 * Draws one row of the device calendar list as a checkbox row. Visibility comes from the hidden-ID
 * set, and muting from the reminders flag and the muted-ID set. When the Composer lets the body
 * run, the item is read by index and a remembered toggle action is reused. The row is drawn
 * between a replaceable group's start and end calls, which must stay paired.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import unnamed.DeviceCalendar

/**
 * Item content of the device calendar list: a checkbox row that toggles the
 * calendar's visibility.
 */
class CalendarDrawerItemContent27(
    private val items: List<*>,
    private val hiddenDeviceCalendarIds: Set<Long>,
    private val onToggleDeviceCalendarVisibility: (DeviceCalendar) -> Unit,
    private val deviceRemindersEnabled: Boolean,
    private val mutedDeviceCalendarIds: Set<Long>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int,
    ) {
        var flags: Int = changedFlags
        // Bits 1–2 record whether itemScope changed and bits 4–5 whether index changed. They are
        // filled in only when the caller left them at zero.
        if ((changedFlags and 0b00000110) == 0) {
            flags = flags or if (composer.`changed`(itemScope)) 0b00000100 else 0b00000010
        }
        if ((changedFlags and 0b00110000) == 0) {
            flags = flags or if (composer.`changed`(index)) 0b00100000 else 0b00010000
        }
        // The body is skipped only when the masked flags equal 0b10010010. Bit 7 is never set
        // here, so a skip needs the caller to pass it. A change detected here leaves bit 1 or bit
        // 4 clear and runs the body.
        if (composer.shouldExecute((flags and 0b10010011) != 0b10010010, flags and 1)) {
            // Throws if index is out of range or the item is not a DeviceCalendar.
            val deviceCalendar = items[index] as DeviceCalendar
            composer.startReplaceableGroup(1279186246)
            val displayName = deviceCalendar.displayName
            val calendarId = deviceCalendar.calendarId
            val calendarColor = Color(deviceCalendar.color)
            // A calendar is shown unless its ID is in the hidden set, so an empty set shows every
            // calendar.
            val isVisible = !hiddenDeviceCalendarIds.contains(calendarId)

            // Reuse the remembered callback unless its captured values changed
            val callbackChanged = composer.`changed`(onToggleDeviceCalendarVisibility) or
                composer.`changed`(deviceCalendar)
            var toggleCallback = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet at this slot, as on first
            // composition.
            if (callbackChanged || toggleCallback === Composer.Empty) {
                toggleCallback = DeviceCalendarToggleAction(onToggleDeviceCalendarVisibility, deviceCalendar)
                composer.updateRememberedValue(toggleCallback)
            }

            // Muted when device reminders are off, or when they are on and the calendar ID is in
            // the muted set.
            CalendarCheckboxRow(
                name = displayName,
                color = calendarColor,
                isVisible = isVisible,
                onToggle = toggleCallback as () -> Unit,
                modifier = null,
                isMuted = !deviceRemindersEnabled || calendarId in mutedDeviceCalendarIds,
                composer = composer,
                `$changed` = 0,
                `$default` = 16,
            )
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
