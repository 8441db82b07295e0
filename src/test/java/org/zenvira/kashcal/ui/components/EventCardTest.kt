/*
 * Renders EventCard in a Robolectric activity and checks what its semantics tree shows and what a
 * tap reports. The first test draws a one-hour event at 09:00 in the device zone. It expects the
 * title, the "HH:mm" range and the location, and expects a tap to hand back the event id and
 * occurrence start. The second test draws one event spanning three days once for each day, and
 * expects a different time label on each card. roots reads every attached window's root view by
 * reflection and picks the Compose root whose tree holds the title.
 */
package org.zenvira.kashcal.ui.components

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.domain.model.DisplayEvent

/** The day sheet's card shows an event's title, time and place; a tap on it opens the event at its occurrence. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventCardTest {
    @Test
    fun listsTheDaysEventsAndTapOpensTheOccurrence() {
        val day = LocalDate.of(2026, 3, 4)
        // start is 2026-03-04 09:00 in the device zone. Adding 3_600_000 ms gives 10:00, shown as
        // "09:00 – 10:00" with pattern "HH:mm".
        val start = day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val event = Event(id = 7, uid = "u", calendarId = 1, title = "Standup", startTs = start, endTs = start + 3_600_000,
            location = "Room 2")
        // startDay and endDay carry the date as a yyyyMMdd number: 2026-03-04 is 20260304.
        val shown = DisplayEvent.Room(event, Occurrence(eventId = 7, calendarId = 1, startTs = start, endTs = start + 3_600_000,
            startDay = 20260304, endDay = 20260304), null)
        val opened = mutableListOf<Pair<Long, Long>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                EventCard(shown, isPast = false, dateMs = start, showEventEmojis = false, timePattern = "HH:mm",
                    attendees = emptyList(), onClick = { opened += shown.event.id to shown.occurrence.startTs })
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // firstNotNullOf throws if no window's tree contains "Standup", which fails the test
        // before the assertions.
        val root = roots().firstNotNullOf { r -> r.semanticsOwner.unmergedRootSemanticsNode.takeIf { "Standup" in texts(it) } }

        // The collected texts are the failure message, so a mismatch prints what the card did
        // show.
        assertTrue(texts(root).toString(), listOf("Standup", "09:00 – 10:00", "Room 2").all { it in texts(root) })
        // This file's find checks children before the node, so it returns the deepest clickable
        // node containing "Standup".
        find(root) { SemanticsActions.OnClick in it.config && "Standup" in texts(it) }!!.config[SemanticsActions.OnClick].action!!()
        assertEquals(listOf(7L to start), opened)
    }

    /** A timed event over several days shows on each day's card its part of that day: its start, all day, its end. */
    @Test
    fun aMultiDayEventShowsItsTimeOnTheSheetsDay() {
        val day = LocalDate.of(2026, 3, 4)
        val zone = ZoneId.systemDefault()
        val start = day.atTime(22, 0).atZone(zone).toInstant().toEpochMilli()
        // 22:00 on the 4th to 08:00 on the 6th touches three calendar days: a partial first day, a
        // whole middle day and a partial last day.
        val end = day.plusDays(2).atTime(8, 0).atZone(zone).toInstant().toEpochMilli()
        val shown = DisplayEvent.Room(Event(id = 8, uid = "v", calendarId = 1, title = "Trip", startTs = start, endTs = end),
            Occurrence(eventId = 8, calendarId = 1, startTs = start, endTs = end, startDay = 20260304, endDay = 20260306), null)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme {
                Column {
                    // d = 0, 1, 2 passes midnight of the 4th, 5th and 6th as dateMs. The same
                    // event goes to each card, so only the sheet's day differs.
                    for (d in 0L..2L) EventCard(shown, isPast = false, dateMs = day.plusDays(d).atStartOfDay(zone).toInstant().toEpochMilli(),
                        showEventEmojis = false, timePattern = "HH:mm", attendees = emptyList(), onClick = {})
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = roots().firstNotNullOf { r -> r.semanticsOwner.unmergedRootSemanticsNode.takeIf { "Trip" in texts(it) } }
        // Filtering out the title leaves one time label per card, in card order: the start on the
        // first day, "All day" in the middle, and the end on the last.
        assertEquals(listOf("22:00 –", "All day", "– 08:00"), texts(root).filter { it != "Trip" })
    }

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<ViewRootForTest> {
        // WindowManagerGlobal is reached through reflection, and its private mViews field holds
        // the root view of every window added. This lets the search cover every window, not only
        // the activity's decor view.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.mapNotNull { composeRoot(it) }
    }

    /**
     * Depth-first search returning the first ViewRootForTest under v, or null if there is none.
     */
    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    /**
     * Children are searched before the node itself, so the deepest match wins. This is the reverse
     * of the parent-first find in the other tests.
     */
    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        n.children.firstNotNullOfOrNull { find(it, p) } ?: n.takeIf(p)
}
