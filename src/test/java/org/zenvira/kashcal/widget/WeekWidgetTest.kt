package org.zenvira.kashcal.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.room.Room
import dagger.hilt.internal.GeneratedComponentManager
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.runBlocking
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import org.junit.After
import org.zenvira.kashcal.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.ui.viewmodels.PendingAction
import org.zenvira.kashcal.util.CalendarIntentRouter
import org.zenvira.kashcal.util.EventIntentRouter
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.reader.DisplayEventRepository
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.domain.writer.createEvent
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler

/** J65/J62/J63/J64: the widgets read today's events from the database through WidgetDataRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WeekWidgetTest.App::class)
class WeekWidgetTest {

    /** The app's component is not built yet: this one hands the widgets their repository. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var repository: WidgetDataRepository
        override fun generatedComponent(): Any = object : WeekWidget.WeekWidgetEntryPoint, AgendaWidget.AgendaWidgetEntryPoint, MonthWidget.MonthWidgetEntryPoint, UpcomingWidget.UpcomingWidgetEntryPoint,
            dagger.hilt.internal.GeneratedComponent {
            override fun widgetDataRepository() = repository
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()

    /** Glance keeps a widget's session by its key ("appWidget-1" in each test) in a static map: a test's sessions end with it. */
    @After fun close() {
        runCatching { WorkManager.getInstance(app).cancelAllWork().result.get() }
        awaitMain { runCatching { WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().isEmpty() }.getOrDefault(true) }
        db.close()
    }

    private fun event(title: String, day: LocalDate, hour: Int, location: String? = null) = runBlocking {
        val dataStore = KashCalDataStore(app)
        val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), dataStore)
        val start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + hour * 3_600_000L
        EventWriter(db, generator).createEvent(
            Event(uid = "", calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists(), title = title,
                startTs = start, endTs = start + 3_600_000L, location = location), isLocal = true, attendees = null)
        val provider = AndroidCalendarProviderRepository(app.contentResolver)
        val manager = CalendarProviderManager(app, dataStore, DeviceCalendarReminderScheduler(app, provider, dataStore),
            WidgetUpdateManager(app), DeviceCalendarChangeWatcher(app, dataStore))
        app.repository = WidgetDataRepository(app, DisplayEventRepository(EventReader(db), provider, manager, dataStore,
            db.attendeesDao(), db.accountsDao(), generator))
    }

    @Test(timeout = 120_000)
    fun weekWidgetShowsTodaysEventFromTheDatabase() = runBlocking {
        event("Dentist", LocalDate.now(), 23)
        event("Gym", LocalDate.now(), 22)
        // J35: the widget's events-per-day setting.
        KashCalDataStore(app).setWidgetMaxEventsPerDay(1)
        startWorkManager()
        val id = placeWidget(WeekWidgetReceiver::class.java)
        WeekWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        val texts = awaitTexts(id) { "+1 more" in it }
        // The day's first event up to the limit, then "+1 more"; a day without events says so.
        assertTrue(texts.toString(), "Gym" in texts && "Dentist" !in texts && app.getString(org.zenvira.kashcal.R.string.day_events_no_events) in texts)
    }

    /** J62/J35: with "Detailed widget rows" on, the agenda's row shows the event's location under its title. */
    @Test(timeout = 120_000)
    fun agendaWidgetListsTomorrowsEvent() = runBlocking {
        event("Dentist", LocalDate.now().plusDays(1), 9, location = "Main St 4")
        KashCalDataStore(app).setWidgetDetailedRows(true)
        startWorkManager()
        val id = placeWidget(AgendaWidgetReceiver::class.java)
        AgendaWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        val texts = awaitTexts(id) { "Dentist" in it }
        assertTrue(texts.toString(), texts.any { it.endsWith(" · Main St 4") })
    }

    /** J63: the grid's weeks start on the user's first day of the week (Monday here; the machine's locale starts on Sunday). */
    @Test(timeout = 120_000)
    fun monthWidgetShowsTheCurrentMonthsGrid() = runBlocking {
        event("Dentist", LocalDate.now(), 9)
        KashCalDataStore(app).setFirstDayOfWeek(DayOfWeek.MONDAY.value)
        startWorkManager()
        val id = placeWidget(MonthWidgetReceiver::class.java)
        MonthWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        val month = YearMonth.now()
        val texts = awaitTexts(id) { month.format(DateTimeFormatter.ofPattern("LLLL yyyy")) in it }
        assertTrue(texts.containsAll((1..month.lengthOfMonth()).map { it.toString() }))
        val firstCell = month.atDay(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).dayOfMonth.toString()
        assertEquals(texts.toString(), firstCell, texts[texts.indexOf("›") + 1])
    }

    /** J63: a tap on the month widget's "next" button (its broadcast to Glance's callback receiver) stores the offset and draws the next month. */
    @Test(timeout = 120_000)
    fun monthWidgetNextButtonShowsTheNextMonth() = runBlocking {
        event("Dentist", LocalDate.now(), 9)
        startWorkManager()
        val id = placeWidget(MonthWidgetReceiver::class.java)
        MonthWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        awaitTexts(id) { "›" in it }
        tap(id, "›")
        val next = YearMonth.now().plusMonths(1).format(DateTimeFormatter.ofPattern("LLLL yyyy"))
        assertTrue(next in awaitTexts(id) { next in it })
    }

    /** J62/J67: an agenda row's tap opens MainActivity on the event's quick view; "+" asks for a new event. */
    @Test(timeout = 120_000)
    fun agendaWidgetTapsOpenTheEventAndTheNewEventForm() = runBlocking {
        event("Dentist", LocalDate.now().plusDays(1), 9)
        startWorkManager()
        val id = placeWidget(AgendaWidgetReceiver::class.java)
        AgendaWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        awaitTexts(id) { "Dentist" in it }
        tap(id, "Dentist")
        val opened = shadowOf(app).nextStartedActivity
        val dentist = app.repository.getEventsByDay(LocalDate.now().plusDays(1), 1).values.single().single()
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals(PendingAction.ShowEventQuickView(dentist.eventId, dentist.startTs, PendingAction.ShowEventQuickView.Source.WIDGET),
            EventIntentRouter.route(opened))
        tap(id, "+")
        assertEquals(PendingAction.CreateEvent(), CalendarIntentRouter.route(shadowOf(app).nextStartedActivity))
    }

    /** J64 */
    @Test(timeout = 120_000)
    fun upcomingWidgetListsTheNextEvent() = runBlocking {
        event("Dentist", LocalDate.now().plusDays(2), 9)
        startWorkManager()
        val id = placeWidget(UpcomingWidgetReceiver::class.java)
        UpcomingWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        assertTrue("Dentist" in awaitTexts(id) { "Dentist" in it })
    }

    @Test
    fun repositoryGroupsTheRangeByDayWithEmptyDays() = runBlocking {
        val today = LocalDate.now()
        event("Lunch", today.plusDays(1), 12)
        val days = app.repository.getEventsByDay(today, 3)
        assertEquals(listOf(emptyList(), listOf("Lunch"), emptyList()), days.values.map { d -> d.map { it.title } })
    }
}

/** Taps widget [id]'s control around the text [label] (the nearest clickable view over or beside it), as the launcher does. */
internal fun tap(id: Int, label: String) {
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    val root = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id)
    // Laid out as the launcher shows it: a list's rows are then its children.
    root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 800, 1200)
    var at: View = views(root).first { it is TextView && it.text.toString() == label }
    while (true) {
        views(at).firstOrNull { it.hasOnClickListeners() }?.let { it.performClick(); return }
        at = at.parent as View
    }
}
