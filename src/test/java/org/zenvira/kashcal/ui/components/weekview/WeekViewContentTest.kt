/*
 * Composes WeekViewContent with long positional argument lists, of which only a few slots matter
 * in each case: the events, the 40 dp hour height, the number of days and the open, page-change
 * and move callbacks. Events are built for the Wednesday of the current week. Their places are
 * checked against that day's header and against each other in pixels, using the density read
 * during composition. Nodes are collected from every window's Compose roots into one flat
 * pre-order list. Each case stores its activity controller so the After method can close it.
 */
package org.zenvira.kashcal.ui.components.weekview

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.domain.model.DisplayEvent

/** The week time grid: an event of the week shows in its day's column at its minutes; a tap opens it; a switch of the days shown keeps the first date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeekViewContentTest {
    /**
     * Set by each case before setup, so close can release the activity; it stays null only if a
     * case fails before building one.
     */
    private var controller: ActivityController<ComponentActivity>? = null

    /** Each case closes its activity and runs the looper, so no frame is left pending for the next one (README, MainSheetsTest). */
    @After
    fun close() {
        controller?.close()
        Screen.idle()
    }

    /**
     * Two days after the week start that WeekViewUtils gives for first-day value 1, which the
     * second case names Monday; taken from today, so the events always fall in the week shown.
     */
    private val wednesday = WeekViewUtils.getWeekStart(LocalDate.now(), 1).plusDays(2)

    /** An hour's event [title] on this week's Wednesday at [hour]:[minute]. */
    private fun event(id: Long, title: String, hour: Int, minute: Int): DisplayEvent.Room {
        // Packs the date as decimal digits, year then month then day, each of the last two in two
        // places; the same code serves as startDay and endDay because the event ends the same day.
        val code = wednesday.year * 10000 + wednesday.monthValue * 100 + wednesday.dayOfMonth
        // Wall-clock time in the JVM's default zone becomes epoch milliseconds; every event ends
        // one hour (3,600,000 ms) later.
        val start = wednesday.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return DisplayEvent.Room(Event(id = id, uid = "u$id", calendarId = 1, title = title, startTs = start, endTs = start + 3_600_000),
            Occurrence(eventId = id, calendarId = 1, startTs = start, endTs = start + 3_600_000, startDay = code, endDay = code), null)
    }

    @Test
    fun showsTheWeeksEventInItsDayAtItsMinutes() {
        val early = event(1, "Early", 8, 0)
        val standup = event(2, "Standup", 9, 30)
        val opened = mutableListOf<DisplayEvent>()
        // Captured inside composition so dp distances can be turned into the pixel units of the
        // bounds.
        var density = 0f
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { controller = it }.setup().get()
        activity.setContent {
            MaterialTheme {
                density = androidx.compose.ui.platform.LocalDensity.current.density
                WeekViewContent(listOf(early, standup), emptyList(), false, null, 0, null, 40f, {}, false, "HH:mm", 7, 1, "Week",
                    false, {}, {}, { opened += it }, { _, _, _ -> }, {}, {}, {}, null, {}, { _, _, _ -> }, {},
                    onPinchViewSwitch = { _, _ -> })
            }
        }
        Screen.idle()
        val nodes = nodes()
        // Of several nodes carrying the text, the last in pre-order is used.
        fun node(text: String) = nodes.last { text in texts(it) }
        val block = node("Standup").boundsInRoot
        val header = node(wednesday.dayOfMonth.toString()).boundsInRoot
        // The view width is split into eight equal columns for the seven days shown, and the
        // event's centre must lie within half a column of its day header's centre.
        val columnWidth = (activity.window.decorView.width - 0f) / 8
        assertTrue("$block under $header", abs(block.center.x - header.center.x) < columnWidth / 2)
        // 08:00 to 09:30 is an hour and a half of 40 dp.
        assertEquals(1.5f * 40f * density, block.top - node("Early").boundsInRoot.top, 1f)

        // Tapping the block must hand exactly that event object to the open callback, and only
        // once.
        Screen.click("Standup")
        assertEquals(listOf<DisplayEvent>(standup), opened)
    }

    @Test
    fun aChangeOfTheDaysShownKeepsTheFirstDate() {
        // Held outside composition, so setting it recomposes WeekViewContent with a new number of
        // days.
        val days = androidx.compose.runtime.mutableIntStateOf(7)
        val pages = mutableListOf<Int>()
        Robolectric.buildActivity(ComponentActivity::class.java).also { controller = it }.setup().get().setContent {
            MaterialTheme {
                WeekViewContent(emptyList(), emptyList(), false, null, 0, null, 40f, {}, false, "HH:mm", days.intValue, 1, "Week",
                    false, {}, {}, {}, { _, _, _ -> }, {}, {}, {}, null, {}, { _, _, _ -> }, { pages += it },
                    onPinchViewSwitch = { _, _ -> })
            }
        }
        Screen.idle()
        // The switch to a single day sits between two idles, so each layout reports its page in
        // turn.
        days.intValue = 1
        Screen.idle()
        // This week's page, then the day page of the week's Monday.
        assertEquals(listOf(WeekViewUtils.CENTER_PAGE, WeekViewUtils.dateToPage(WeekViewUtils.getWeekStart(LocalDate.now(), 1))), pages)
    }

    @Test
    fun aDragReportsToTheMoveCallbackGivenLast() {
        val review = event(2, "Review", 9, 30)
        // The name is read during composition and captured by the move lambda, so changing owner
        // recomposes with a new lambda, which the second drag must reach.
        val owner = androidx.compose.runtime.mutableStateOf("first")
        val moves = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).also { controller = it }.setup().get().setContent {
            MaterialTheme {
                val name = owner.value
                WeekViewContent(listOf(review), emptyList(), false, null, 0, null, 40f, {}, false, "HH:mm", 7, 1, "Week",
                    false, {}, {}, {}, { _, _, _ -> }, {}, {}, {}, null, {}, { _, date, minutes -> moves += "$name $date $minutes" }, {},
                    onPinchViewSwitch = { _, _ -> })
            }
        }
        Screen.idle()
        // An hour and a half of 40 dp down: 09:30 to 11:00, each time to the callback of the last composition.
        Screen.drag("Review", "0,60")
        owner.value = "second"
        Screen.idle()
        // Both drags end at minute 660 of the day (11 × 60) on the same Wednesday, so only the
        // name prefix shows which callback received each one.
        Screen.drag("Review", "0,60")
        assertEquals(listOf("first $wednesday 660", "second $wednesday 660"), moves)
    }

    /**
     * Flattens the unmerged semantics trees of every Compose root in every window into one list,
     * parents before their children.
     */
    private fun nodes(): List<SemanticsNode> {
        val g = WindowManagerGlobal.getInstance()
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        g.viewRootNames.map { g.getRootView(it) }.flatMap { find(it) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun find(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node may carry several text values; each is read as plain text, and a node with none gives
     * an empty list.
     */
    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
