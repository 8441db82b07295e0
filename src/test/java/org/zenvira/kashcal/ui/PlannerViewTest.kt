/*
 * Renders renderWeekPlanner alone in a plain ComponentActivity, with a bare Application from
 * @Config. Its input is a hand-built PlannerWeekState holding two events today: one all-day and
 * one from 09:00 to 10:00. The test checks that both titles and the timed range show, and that a
 * tap on Standup reports today's start to the open-day callback.
 */
package org.zenvira.kashcal.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.collections.immutable.persistentMapOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import unnamed.renderWeekPlanner

/** The planner shows this week's day cells with their events; a tap on an event opens its day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerViewTest {
    @Test
    fun showsTheWeeksEventsAndATapOpensTheDay() {
        val today = LocalDate.now()
        // Day code as year × 10000 + month × 100 + day, so day 7 of month 3 gives the year
        // followed by 0307.
        val code = today.year * 10000 + today.monthValue * 100 + today.dayOfMonth
        // Midnight today in the system zone, in epoch milliseconds.
        val dayStart = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Each event gets a single Occurrence starting and ending on today's code, so it lands in
        // today's cell.
        fun event(id: Long, title: String, start: Long, end: Long, allDay: Boolean) = DisplayEvent.Room(
            Event(id = id, uid = "u$id", calendarId = 1, title = title, startTs = start, endTs = end, isAllDay = allDay),
            Occurrence(eventId = id, calendarId = 1, startTs = start, endTs = end, startDay = code, endDay = code), null)
        // Holiday runs to the day's last millisecond; Standup spans 9 × 3,600,000 to 10 ×
        // 3,600,000 ms after midnight, which the "HH:mm" format shows as 09:00 – 10:00.
        val state = PlannerWeekState(persistentMapOf(code to listOf(
            event(1, "Holiday", dayStart, dayStart + 86_400_000 - 1, true),
            event(2, "Standup", dayStart + 9 * 3_600_000, dayStart + 10 * 3_600_000, false))), code, code + 6)
        // Collects every value passed to the open-day callback.
        val opened = mutableListOf<Long>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                // The fourth of the six lambdas records what a tap on an event reports.
                renderWeekPlanner(state, 5000, 5000, null, code, code, dayStart, "HH:mm", false, 1f, 400, false,
                    {}, {}, {}, { opened += it }, {}, {}, Modifier)
            }
        }
        Screen.idle()
        val screen = Screen.lines().map { it.trim() }
        assertTrue(screen.toString(), screen.containsAll(listOf("Holiday", "Standup", "09:00 – 10:00")))
        Screen.click("Standup")
        // Exactly one call, carrying today's midnight rather than the event's start time.
        assertEquals(listOf(dayStart), opened)
    }
}
