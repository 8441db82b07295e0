/*
 * Runs InsightsRepository over an in-memory database in which each test writes events together
 * with their occurrence rows. InsightsViewModel combines the repository with an InsightEngine
 * built from a chosen set of generators and publishes uiState. The tests wait on uiState with
 * awaitMain before asserting, and one of them also renders the Insights screen and reads its text.
 * Other tests call periodRange, CalendarDominantGenerator, ShareAvailabilityViewModel and
 * TomorrowPreviewGenerator directly.
 */
package org.zenvira.kashcal.domain.insights

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.room.Room
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.availability.AvailabilityFormatter_Factory
import org.zenvira.kashcal.domain.availability.FreeBlockFinder_Factory
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.insights.generators.BackToBackGenerator_Factory
import org.zenvira.kashcal.domain.insights.generators.BusiestDayGenerator_Factory
import org.zenvira.kashcal.domain.insights.generators.CalendarDominantGenerator_Factory
import org.zenvira.kashcal.domain.insights.generators.TomorrowPreviewGenerator_Factory
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel_Factory
import unnamed.ComposerImpl
import unnamed.InsightsScreenUi
import unnamed.RecurringEventSplitter

/** Insights of this week and the free blocks to share, from the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InsightsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Hours are local wall-clock hours in the system default zone, wherever the test runs.
     */
    private val zone = ZoneId.systemDefault()

    @After fun close() = db.close()

    /**
     * Every call on the proxied RecurringEventSplitter answers null.
     */
    private fun repository() = InsightsRepository(app, db.occurrencesDao(), db.calendarsDao(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RecurringEventSplitter::class.java)) { _, _, _ -> null } as RecurringEventSplitter,
        KashCalDataStore(app), Dispatchers.IO)

    /** An event on [day] from [fromHour] to [toHour], with its occurrence. */
    private suspend fun add(calendarId: Long, day: LocalDate, fromHour: Int, toHour: Int) {
        val start = day.atTime(fromHour, 0).atZone(zone).toInstant().toEpochMilli()
        val end = day.atTime(toHour, 0).atZone(zone).toInstant().toEpochMilli()
        // The uid carries the start ms, so events added at different hours get distinct uids.
        val id = db.eventsDao().insert(Event(uid = "u$start", calendarId = calendarId, title = "Meeting", startTs = start, endTs = end, timezone = zone.id))
        val code = InsightsRepository.dayCode(day)
        // One occurrence row per event is written directly. Start and end share one day code,
        // since each event stays within its day.
        db.occurrencesDao().insert(Occurrence(eventId = id, calendarId = calendarId, startTs = start, endTs = end, startDay = code, endDay = code))
    }

    @Test
    fun thisWeeksInsightsComeFromTheDatabase() = runBlocking {
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        val today = LocalDate.now(zone)
        add(calendarId, today, 10, 12)
        add(calendarId, today, 12, 13)
        // Only the busiest-day and back-to-back generators are included, so these two alone make
        // the insights.
        val engine = InsightEngine_Factory.newInstance(setOf(BusiestDayGenerator_Factory.newInstance(), BackToBackGenerator_Factory.newInstance()))
        val viewModel = InsightsViewModel(repository(), engine, app)
        awaitMain { viewModel.uiState.value.stats.eventCount != 0 }

        val state = viewModel.uiState.value
        // 10–12 gives 120 minutes and 12–13 gives 60, a total of 180.
        assertEquals(180L, state.stats.totalMinutes)
        assertEquals(listOf(InsightIcon.CHART_BAR, InsightIcon.LINK), state.insights.map { it.icon })
        // Both events are on today, so the busiest day holds all 180 minutes, shown as "(3h)".
        assertTrue(state.insights[0].text, state.insights[0].text.endsWith("(3h)"))
        // The first meeting ends at 12:00 just as the second starts, which counts as one
        // back-to-back meeting.
        assertEquals("1 back-to-back meeting", state.insights[1].text)

        // Home's Insights view (under the code's composer, as HomeScreenContent calls it) shows the total and the insights.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme { InsightsScreenUi.render(null, viewModel, ComposerImpl.of(currentComposer), 0) }
        }
        Screen.idle()
        val lines = Screen.lines().map { it.trim() }
        // The joined lines are the failure message, so a miss shows what was on screen.
        assertTrue(lines.joinToString("\n"), "3h" in lines && "1 back-to-back meeting" in lines)
    }

    @Test
    fun insightsShownAgainReadTheEventsAddedMeanwhile() = runBlocking {
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        val today = LocalDate.now(zone)
        add(calendarId, today, 10, 11)
        // An empty generator set still yields the stats, the only thing this test checks.
        val viewModel = InsightsViewModel(repository(), InsightEngine_Factory.newInstance(emptySet()), app)
        awaitMain { viewModel.uiState.value.stats.totalMinutes == 60L }
        // This event is added after the first load, so it is only counted if resetToThisWeek reads
        // the database again.
        add(calendarId, today, 14, 16)
        // Home shows the insights again (InsightsLoadEffect), still on this week.
        viewModel.resetToThisWeek()
        // 60 + 120 = 180 once the 14–16 event is read.
        awaitMain { viewModel.uiState.value.stats.totalMinutes == 180L }
        assertEquals(180L, viewModel.uiState.value.stats.totalMinutes)
    }

    @Test
    fun thisWeekStartsOnTheUsersFirstDay() = runBlocking {
        // Monday is stored as the first day of the week before periodRange reads the setting.
        org.zenvira.kashcal.awaitOffMain { KashCalDataStore(app).setFirstDayOfWeek(java.time.DayOfWeek.MONDAY.value) }
        val wednesday = LocalDate.of(2026, 12, 16)
        val range = repository().periodRange(AnalysisPeriod.THIS_WEEK, wednesday.atTime(12, 0).atZone(zone).toInstant().toEpochMilli())
        // From a Wednesday with Monday first, the range runs from the Monday two days earlier to
        // the Monday five days later.
        assertEquals(LocalDate.of(2026, 12, 14) to LocalDate.of(2026, 12, 21), range)
    }

    @Test
    fun aCalendarDominatesOnlyWithMoreThanHalf() {
        val generator = CalendarDominantGenerator_Factory.newInstance()
        fun stats(work: Long, home: Long) = PeriodStats(totalMinutes = work + home,
            calendarBreakdown = listOf(CalendarHours(1, "Work", 0, work), CalendarHours(2, "Home", 0, home)))
        // 60 of 120 minutes is exactly half, not more, so no insight is made.
        assertNull(generator.generate(stats(60, 60), emptyList(), 0L, app))
        // 90 of 150 minutes is 60%, which is above half.
        assertEquals("Work takes 60% of your time", generator.generate(stats(90, 60), emptyList(), 0L, app)!!.text)
    }

    @Test
    fun freeBlocksAroundTomorrowsEventAreFormatted() = runBlocking {
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        add(calendarId, LocalDate.now(zone).plusDays(1), 10, 11)
        val viewModel = ShareAvailabilityViewModel_Factory.newInstance(KashCalDataStore(app), repository(),
            FreeBlockFinder_Factory.newInstance(), AvailabilityFormatter_Factory.newInstance(), app)
        viewModel.refresh()
        // Tomorrow's 10–11 event splits the free time into two blocks, and the expected line ends
        // the day at 5:00 PM. Only the end of the line is matched, after its day label.
        assertTrue(viewModel.uiState.value.text, viewModel.uiState.value.text.lines().any { it.endsWith(": 9:00 AM – 10:00 AM, 11:00 AM – 5:00 PM") })
        // Tomorrow's line counts its one event in the singular.
        val occurrences = repository().getOccurrences(0L, Long.MAX_VALUE)
        assertEquals("Tomorrow: 1 event, first at 10:00 AM", TomorrowPreviewGenerator_Factory.newInstance()
            .generate(PeriodStats(), occurrences, System.currentTimeMillis(), app)!!.text)
    }
}
