package org.zenvira.kashcal.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.ui.viewmodels.SearchResultsState
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.ui.viewmodels.DateFilter
import org.zenvira.kashcal.ui.viewmodels.openSearchDatePicker
import org.zenvira.kashcal.ui.viewmodels.selectSearchDateFilter

/** The search (the top bar's SearchTopRow, the body's SearchContent over searchResults), as the home root shows it. */
@RunWith(RobolectricTestRunner::class)
class SearchInAppTest {
    private val zone = ZoneId.systemDefault()

    private fun until(what: String, test: (List<String>) -> Boolean): List<String> {
        var lines = emptyList<String>()
        if (awaitMain(Screen::idle) { lines = Screen.lines().map { it.trim() }; test(lines) }) return lines
        throw AssertionError("$what:\n" + Screen.lines().joinToString("\n"))
    }

    /**
     * The top bar's search button opens the query's field; a query typed there finds the database's
     * events and shows their cards (the first in view) with the tab counts; the past chip (through the root's tab position) shows the past list; a date filter (as
     * the date menu, a popup Robolectric's idle() cannot end, sends it) narrows the results to its day.
     */
    @Test
    fun aQueryShowsTheMatchingCardsAndADateFilterNarrowsThem() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        val tomorrow = LocalDate.now(zone).plusDays(1)
        for ((title, day) in listOf("Dentist checkup" to tomorrow, "Dentist recall" to tomorrow.plusDays(9), "Lunch" to tomorrow)) {
            val start = day.atTime(9, 0).atZone(zone).toInstant().toEpochMilli()
            activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = title, startTs = start,
                endTs = start + 1_800_000, timezone = zone.id), calendarId)
        }
        until("the home's search button") { lines -> lines.any { it.startsWith("Search") } }
        Screen.click("Search")
        Screen.type("Search", "dentist")
        val found = until("the search's cards") { lines -> lines.any { it.startsWith("Upcoming (2)") } }
        // Each card with its title's emoji.
        assertTrue(found.toString(), found.any { "\uD83E\uDDB7 Dentist checkup" in it })
        assertFalse(found.any { "Lunch" in it })
        // The first card is on screen under the chips (the chips took the page's height, the list none).
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val card = find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Dentist checkup" in it.text } }
        assertTrue(card.boundsInWindow.toString(), card.boundsInWindow.height > 0f)

        Screen.click("Past (0)")
        until("the past list") { lines -> lines.none { "Dentist checkup" in it } }

        activity.homeViewModel.selectSearchDateFilter(DateFilter.SingleDay(tomorrow.plusDays(9).atStartOfDay(zone).toInstant().toEpochMilli()))
        val day = until("the day's results") { lines -> lines.any { "Dentist recall" in it } }
        assertFalse(day.toString(), day.any { "Dentist checkup" in it })
    }

    /**
     * The date menu's custom range (a popup; its choice sent as it sends it) opens the scaffold's day picker (a sheet: frames
     * run one by one, as the start runs them); another day picked there narrows the results to that day.
     */
    @Test
    fun theCustomRangesDayPickerNarrowsTheResultsToThePickedDay() = runBlocking<Unit> {
        ShadowChoreographer.setPaused(true)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
            val today = LocalDate.now(zone)
            // Tomorrow: an upcoming event at any hour of the run (the search opens on Upcoming).
            val start = today.plusDays(1).atTime(12, 0).atZone(zone).toInstant().toEpochMilli()
            activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist checkup", startTs = start,
                endTs = start + 1_800_000, timezone = zone.id), calendarId)
            until("the home's search button") { lines -> lines.any { it.startsWith("Search") } }
            Screen.click("Search")
            Screen.type("Search", "dentist")
            until("the search's card") { lines -> lines.any { "Dentist checkup" in it } }
            activity.homeViewModel.openSearchDatePicker()
            until("the day picker") { lines -> lines.any { it.startsWith("Pick month and year") } }
            Screen.click(if (today.dayOfMonth == 31) "2" else "1")
            until("the picked day's results") { lines -> lines.any { it.startsWith("No events in these dates") } }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** The home, its search opened and a query typed that nothing matches. */
    private fun searchWithNoMatch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("the home's search button") { lines -> lines.any { it.startsWith("Search") } }
        Screen.click("Search")
        Screen.type("Search", "zzzq")
        until("no match") { lines -> lines.any { it.startsWith("No events match") } }
        return activity
    }

    /**
     * No match, with a sync look-back (the outcome's lookbackDays; the running device search that sets it is not in
     * yet, so the test sets it): the page's "Open sync settings" opens the settings (the root's settings position,
     * at the body's link position), not the search's close.
     */
    @Test
    fun openSyncSettingsOpensTheSettings() {
        val activity = searchWithNoMatch()
        val vm = activity.homeViewModel
        val loaded = vm.uiState.value.searchState as SearchResultsState.Loaded
        vm._uiState.update { it.copy(searchState = SearchResultsState.Loaded(loaded.outcome.copy(lookbackDays = 30))) }
        until("the link") { lines -> lines.any { it.startsWith("Open sync settings") } }
        Screen.click("Open sync settings")
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(vm.uiState.value.isSearchActive)
    }

    /** The device's back closes the search as the row's back button does: the views show again, the query cleared. */
    @Test
    fun backClosesTheSearch() {
        val activity = searchWithNoMatch()
        Screen.back(activity)
        until("the home's views") { lines -> lines.any { it.startsWith("Today") } }
        assertFalse(activity.homeViewModel.uiState.value.isSearchActive)
        assertEquals("", activity.homeViewModel.uiState.value.searchQuery)
        assertFalse(activity.isFinishing)
    }
}
