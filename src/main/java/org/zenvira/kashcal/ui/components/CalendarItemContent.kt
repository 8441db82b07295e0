/*
 * Renders one calendar row of a lazy list: for the given index it reads the Calendar from items
 * and passes its display name, its color converted by cy.c, its visibility and its mute flag to
 * CalendarCheckboxRow. The row's click handler is a CalendarToggleAction held as a remembered
 * value and rebuilt only when onToggleCalendar or the calendar changes. If composer.R returns
 * false, the body is skipped and only skipToGroupEnd runs.
 */
package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.data.db.entity.Calendar

import unnamed.cy
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.rq2

class CalendarItemContent(
    private val items: List<*>,
    private val onToggleCalendar: (Long) -> Unit
) : Function4<rq2, Int, Composer, Int, Unit> {

    override fun invoke(scope: rq2, index: Int, composerParam: Composer, changed: Int) {
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composerParam as ComposerImpl).f(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composerParam as ComposerImpl).changed(index)) 32 else 16)
        }
        // Example: changed = 128 with both f(scope) and changed(index) false gives dirty = 128 | 2
        // | 16 = 146, which matches, so shouldCompose is false.
        val shouldCompose = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composer = composerParam as ComposerImpl
        if (composer.R(forceFlag, shouldCompose)) {
            val calendar = items[index] as Calendar
            composer.b0(-1874893800)
            val displayName = calendar.displayName
            val color = cy.c(calendar.color)
            val visible = calendar.isVisible
            // Remembered toggle handler, recreated when the callback or the calendar changes
            val invalid = composer.f(onToggleCalendar) or composer.f(calendar)
            var onToggle = composer.O()
            if (invalid || onToggle === androidx.compose.runtime.Composer.Empty) {
                onToggle = CalendarToggleAction(onToggleCalendar, calendar)
                composer.updateRememberedValue(onToggle)
            }
            @Suppress("UNCHECKED_CAST")
            CalendarCheckboxRow(displayName, color, visible, onToggle as () -> Unit, null,
                    calendar.isNotificationMuted, composer, 0, 16)
            composer.p(false)
            return
        }
        composer.skipToGroupEnd()
    }
}
