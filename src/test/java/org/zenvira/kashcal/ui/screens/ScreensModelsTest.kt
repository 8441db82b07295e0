/*
 * Runs three unrelated checks against the real string resources: a non-dismissible error dialog
 * composed in an activity, the ReminderUtils formatters called directly, and the month grid of the
 * date sheet. The UI cases read the screen as text lines and act through the shared Screen
 * helpers. They record what each callback receives in local lists or counters.
 */
package org.zenvira.kashcal.ui.screens

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zenvira.kashcal.R
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.error.ErrorPresentation
import org.zenvira.kashcal.ui.components.ErrorDialog
import unnamed.ReminderUtils
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import org.zenvira.kashcal.ui.components.pickers.DateTimeSheetGrid

/** The screens' models through the code: the error dialog, reminder offsets and the date grid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreensModelsTest {

    /** A dialog that must be answered shows its hint; its button runs the action's callback and closes it. */
    @Test
    fun errorDialogRunsItsActionAndDismisses() {
        val invoked = mutableListOf<Any>()
        var dismissed = 0
        // The list fills in the format arguments of the second string, giving the message asserted
        // below; with dismissible false the Action required hint must appear.
        val dialog = ErrorPresentation.Dialog(
            R.string.error_import_failed, R.string.error_display_name_exists, listOf("Work"),
            ErrorPresentation.Action(R.string.action_retry, "retry"), dismissible = false,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { ErrorDialog(dialog, { invoked += it }, { dismissed++ }) } }
        Screen.idle()
        val screen = Screen.lines().joinToString("\n")
        assertTrue(screen, "An account named Work already exists." in screen && "Action required" in screen)
        Screen.click("Retry")
        Screen.idle()
        // The action's payload, not its label, reaches the first callback, and the same click
        // dismisses exactly once.
        assertEquals(listOf<Any>("retry"), invoked)
        assertEquals(1, dismissed)
    }

    /** Reminder offsets as the pickers and summaries show them (days, hours, minutes split from minutes). */
    @Test
    fun reminderOffsetsAreSplitAndJoined() {
        val res = org.robolectric.RuntimeEnvironment.getApplication().resources
        // 1565 minutes is one day (1440) plus 125 minutes, that is 2 hours and 5 minutes, in both
        // the short and the medium form.
        assertEquals("1d 2h 5m", ReminderUtils.formatShortOffset(res, 1565))
        assertEquals("1 day 2 hr 5 min", ReminderUtils.formatMediumOffset(res, 1565))
        // 20160 minutes is 14 days, shown as whole weeks; -1 stands for no reminder and reads Off.
        assertEquals("2 wk", ReminderUtils.formatShortReminder(20160, false, res))
        assertEquals("Off", ReminderUtils.formatShortReminder(-1, false, res))
        // Masking keeps only the first character before the @ and the whole domain, as the
        // expected value shows.
        assertEquals("s***@example.org", ReminderUtils.maskEmailAddress("sam@example.org"))
    }

    /** The date sheet's grid: the month's title, Monday first, a tapped day is picked. */
    @Test
    fun dateSheetGridPicksATappedDay() {
        val picked = mutableListOf<LocalDate>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                DateTimeSheetGrid(LocalDate.of(2026, 3, 10), YearMonth.of(2026, 3), null, 40.dp, 1, false, {}, { picked += it }, {})
            }
        }
        Screen.idle()
        val screen = Screen.lines().map { it.trim() }
        assertTrue(screen.joinToString("\n"), "March 2026" in screen && screen.indexOf("Mon") < screen.indexOf("Sun"))
        // Exactly one day carries the selected marker, the starting date; tapping 15 must pass
        // that day of the shown month to the pick callback.
        assertEquals(1, screen.count { "[selected]" in it })
        Screen.click("15")
        assertEquals(listOf(LocalDate.of(2026, 3, 15)), picked)
    }
}
