/*
 * Draws one row of the local calendar list as a checkbox row. Its visibility and muting are read
 * straight from the Calendar entity. When the Composer lets the body run, the item is read by
 * index and a remembered toggle action is reused. The row is drawn between a replaceable group's
 * start and end calls, which must stay paired.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import org.zenvira.kashcal.data.db.entity.Calendar

/**
 * Item content of the local calendar list: a checkbox row that toggles the
 * calendar's visibility.
 */
class CalendarDrawerItemContent34(
    private val items: List<*>,
    private val onToggleCalendar: (Long) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int,
    ) {
        var flags: Int = changedFlags
        // Change bits are computed only for arguments whose bits the caller left at zero: bits 1–2
        // for itemScope, bits 4–5 for index.
        if ((changedFlags and 0b00000110) == 0) {
            flags = flags or if (composer.`changed`(itemScope)) 0b00000100 else 0b00000010
        }
        if ((changedFlags and 0b00110000) == 0) {
            flags = flags or if (composer.`changed`(index)) 0b00100000 else 0b00010000
        }
        // Skips only when the masked flags equal 0b10010010. That needs bit 7 from the caller,
        // since this method never sets it.
        if (composer.shouldExecute((flags and 0b10010011) != 0b10010010, flags and 1)) {
            // Throws if index is out of range or the item is not a Calendar.
            val calendar = items[index] as Calendar
            composer.startReplaceableGroup(-808045730)
            val displayName = calendar.displayName
            val calendarColor = Color(calendar.color)
            // Unlike the device list, visibility is stored on the entity, not looked up in a
            // hidden-ID set.
            val isVisible = calendar.isVisible

            // Reuse the remembered callback unless its captured values changed
            val callbackChanged = composer.`changed`(onToggleCalendar) or composer.`changed`(calendar)
            var toggleCallback = composer.rememberedValue()
            // Composer.Empty marks a slot with no remembered value yet.
            if (callbackChanged || toggleCallback === Composer.Empty) {
                toggleCallback = CalendarToggleAction(onToggleCalendar, calendar)
                composer.updateRememberedValue(toggleCallback)
            }

            // Muting follows only the entity's own flag; there is no global reminders switch here.
            CalendarCheckboxRow(
                name = displayName,
                color = calendarColor,
                isVisible = isVisible,
                onToggle = toggleCallback as () -> Unit,
                modifier = null,
                isMuted = calendar.isNotificationMuted,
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
