package org.zenvira.kashcal.ui.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel
import unnamed.DeviceEvent

/**
 * An event's quick view (its body: the sheet's open animation never settles under Robolectric's paused looper): its
 * title, occurrence time and zone, calendar, meeting link with Join (its window open), place, guests and tags (a
 * tag's tap hands it on); edit runs at once, and so does a series' delete (the scope sheet confirms it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventQuickViewSheetTest {
    @Test
    fun showsTheEventAndItsActionsCallThrough() {
        val start = LocalDate.of(2026, 3, 4).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val event = Event(id = 7, uid = "u", calendarId = 1, title = "Standup", startTs = start, endTs = start + 1_800_000,
            rrule = "FREQ=DAILY", timezone = "Europe/Oslo", location = "Room 4, https://zoom.us/j/123", categories = listOf("Team"))
        val guests = listOf(AttendeeUiModel("sam@example.com", "Sam", isOrganizer = true, isYou = false))
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                // The occurrence a day after the series' start, seen five minutes before it begins.
                EventQuickViewContent(event, start + 86_400_000, "Work", null, "HH:mm", { calls += "dismiss" },
                    { calls += "edit" }, { calls += "delete" }, null, null, null, guests, { calls += "tag $it" },
                    nowMs = { start + 86_400_000 - 300_000 })
            }
        }
        Screen.idle()
        val screen = Screen.lines().map { it.trim() }
        assertTrue(screen.toString(), listOf("Standup", "09:00 – 09:30", "Europe/Oslo", "Work", "Zoom", "Join", "Room 4", "Sam (organizer)", "Team")
            .all { t -> screen.any { it.startsWith(t) } })
        assertTrue(screen.toString(), screen.none { it.startsWith("Duplicate") })
        Screen.click("Team")
        assertEquals(listOf("dismiss", "tag Team"), calls)
        calls.clear()

        Screen.click("Edit")
        assertEquals(listOf("dismiss", "edit"), calls)
        // A series' Delete calls through at once: the home's scope sheet asks next.
        Screen.click("Delete")
        assertEquals(listOf("dismiss", "edit", "dismiss", "delete"), calls)
    }

    @Test
    fun anAllDayEventShowsItsOwnDateInAZoneBehindUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            // All-day events keep their day's UTC midnight.
            val start = LocalDate.of(2026, 3, 4).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            val event = Event(id = 8, uid = "d", calendarId = 1, title = "Holiday", startTs = start, endTs = start + 86_400_000, isAllDay = true)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // The same day in a device calendar's quick view.
            val device = DisplayEvent.Device(DeviceEvent(9, 1, "Holiday", null, null, start, start + 86_400_000, null, true, null, null, null, null,
                "UTC", null, null, 0, 0, 0, null, null, emptyList<String>()))
            activity.setContent {
                MaterialTheme { Column {
                    EventQuickViewContent(event, null, null, null, "HH:mm", {}, null, null, null, null, null)
                    DeviceEventQuickViewContent(device, "HH:mm", {}, null, null, null, null, null)
                } }
            }
            Screen.idle()
            val screen = Screen.lines().map { it.trim() }
            assertEquals(screen.toString(), 2, screen.count { it.startsWith("Wednesday, March 4, 2026") })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
