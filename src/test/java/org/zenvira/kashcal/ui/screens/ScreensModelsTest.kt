package org.zenvira.kashcal.ui.screens

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zenvira.kashcal.R
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.error.ErrorPresentation
import org.zenvira.kashcal.ui.components.ErrorDialog
import org.zenvira.kashcal.ui.viewmodels.AttendeeStateCollector
import org.zenvira.kashcal.ui.viewmodels.EventAttendeeUiState
import unnamed.ReminderUtils
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import org.zenvira.kashcal.ui.components.pickers.DateTimeSheetGrid

/** The screens' models through the first commit's code: the error dialog and the attendee state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreensModelsTest {

    /** A dialog that must be answered shows its hint; its button runs the action's callback and closes it. */
    @Test
    fun errorDialogRunsItsActionAndDismisses() {
        val invoked = mutableListOf<Any>()
        var dismissed = 0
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
        assertEquals(listOf<Any>("retry"), invoked)
        assertEquals(1, dismissed)
    }

    /** The account's own address is "you", the organizer not among the rows comes first. */
    @Test
    fun attendeeStateMarksYouAndAddsTheOrganizer() = runBlocking {
        var state: EventAttendeeUiState? = null
        val account = Account(id = 1, provider = AccountProvider.values().first(), email = "Me@Example.org")
        val event = Event(id = 5, uid = "u5", calendarId = 1, title = "Review", startTs = 0, endTs = 1,
            organizerEmail = "mailto:boss@example.org", organizerName = "Boss")
        AttendeeStateCollector(FlowCollector { state = it }, account, event).emit(
            listOf(Attendee(eventId = 5, address = "mailto:me@example.org"), Attendee(eventId = 5, address = "sam@example.org"))
        )
        val models = state!!.models
        assertEquals(listOf("boss@example.org", "me@example.org", "sam@example.org"), models.map { it.bareAddress })
        assertEquals(listOf(true, false, false), models.map { it.isOrganizer })
        assertEquals(listOf(false, true, false), models.map { it.isYou })
        assertTrue(state!!.isCurrentUserOnList)
    }

    /** Reminder offsets as the pickers and summaries show them (days, hours, minutes split from minutes). */
    @Test
    fun reminderOffsetsAreSplitAndJoined() {
        val res = org.robolectric.RuntimeEnvironment.getApplication().resources
        assertEquals("1d 2h 5m", ReminderUtils.formatShortOffset(res, 1565))
        assertEquals("1 day 2 hr 5 min", ReminderUtils.formatMediumOffset(res, 1565))
        assertEquals("2 wk", ReminderUtils.formatShortReminder(20160, false, res))
        assertEquals("Off", ReminderUtils.formatShortReminder(-1, false, res))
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
        assertEquals(1, screen.count { "[selected]" in it })
        Screen.click("15")
        assertEquals(listOf(LocalDate.of(2026, 3, 15)), picked)
    }
}
