package org.zenvira.kashcal.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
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
import dagger.hilt.android.EntryPointAccessors
import org.zenvira.kashcal.KashCalApplication
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.createLocalEvent
import org.zenvira.kashcal.ui.viewmodels.PendingAction
import org.zenvira.kashcal.util.CalendarIntentRouter
import org.zenvira.kashcal.util.EventIntentRouter
import org.robolectric.RuntimeEnvironment
import org.zenvira.kashcal.data.db.entity.Event

/** The widgets read today's events from the database through WidgetDataRepository, as the app's own component joins them. */
@RunWith(RobolectricTestRunner::class)
class WeekWidgetTest {
    private val app = RuntimeEnvironment.getApplication() as KashCalApplication
    private val repository = EntryPointAccessors.fromApplication(app, AgendaWidget.AgendaWidgetEntryPoint::class.java).widgetDataRepository()

    /** Glance keeps a widget's session by its key ("appWidget-1" in each test) in a static map: a test's sessions end with it. */
    @After fun close() {
        runCatching { WorkManager.getInstance(app).cancelAllWork().result.get() }
        awaitMain { runCatching { WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().isEmpty() }.getOrDefault(true) }
    }

    private fun event(title: String, day: LocalDate, hour: Int, location: String? = null) = runBlocking {
        val start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + hour * 3_600_000L
        app.createLocalEvent(Event(uid = "", calendarId = 0, title = title, startTs = start, endTs = start + 3_600_000L, location = location))
    }

    @Test(timeout = 120_000)
    fun weekWidgetShowsTodaysEventFromTheDatabase() = runBlocking {
        event("Dentist", LocalDate.now(), 23)
        event("Gym", LocalDate.now(), 22)
        // The widget's events-per-day setting.
        app.dataStore.setWidgetMaxEventsPerDay(1)
        startWorkManager(app.workManagerConfiguration)
        val id = placeWidget(WeekWidgetReceiver::class.java)
        WeekWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        val texts = awaitTexts(id) { "+1 more" in it }
        // The day's first event up to the limit, then "+1 more"; a day without events says so.
        assertTrue(texts.toString(), "Gym" in texts && "Dentist" !in texts && app.getString(org.zenvira.kashcal.R.string.day_events_no_events) in texts)
    }

    /** An event saved while the widget's session runs shows at the next update (the rows are read anew, not kept from the session's start). */
    @Test(timeout = 120_000)
    fun weekWidgetShowsAnEventSavedAfterItWasDrawn() = runBlocking {
        startWorkManager(app.workManagerConfiguration)
        val id = placeWidget(WeekWidgetReceiver::class.java)
        WeekWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        awaitTexts(id) { app.getString(org.zenvira.kashcal.R.string.day_events_no_events) in it }
        event("Gym", LocalDate.now(), 22)
        WeekWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        assertTrue("Gym" in awaitTexts(id) { "Gym" in it })
    }

    /**
     * Widgets on show follow the app's update: the agenda's rows turn detailed and one a day after those
     * settings, its times and the date widget's day follow a new zone, the times the 24-hour setting, the colours theirs.
     */
    @Test(timeout = 120_000)
    fun widgetsOnShowFollowTheSettingsAndTheZone() = runBlocking {
        event("Dentist", LocalDate.now().plusDays(1), 9, location = "Main St 4")
        event("Gym", LocalDate.now().plusDays(1), 10)
        startWorkManager(app.workManagerConfiguration)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val agenda = placeWidget(AgendaWidgetReceiver::class.java)
        val date = placeWidget(DateWidgetReceiver::class.java)
        // Installed as the launcher's are, so the app's updates name them.
        listOf(agenda, date).forEach { widgets.addInstalledProvidersForProfile(android.os.Process.myUserHandle(), AppWidgetManager.getInstance(app).getAppWidgetInfo(it)) }
        AgendaWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(agenda))
        DateWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(date))
        awaitTexts(agenda) { "Gym" in it }
        awaitTexts(date) { LocalDate.now().dayOfMonth.toString() in it }
        app.dataStore.setWidgetDetailedRows(true)
        app.dataStore.setWidgetMaxEventsPerDay(1)
        WidgetUpdateManager(app).updateAllWidgets()
        val row = awaitTexts(agenda) { "Gym" !in it }.single { it.endsWith(" · Main St 4") }
        // A zone where today is another day.
        val zone = listOf("Pacific/Kiritimati", "Pacific/Pago_Pago").first { LocalDate.now(ZoneId.of(it)) != LocalDate.now() }
        val before = java.util.TimeZone.getDefault()
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(zone))
            WidgetUpdateManager(app).updateAllWidgets()
            val texts = awaitTexts(agenda) { it.any { t -> t.endsWith(" · Main St 4") && t != row } }
            assertTrue(texts.toString(), texts.any { it.endsWith(" · Main St 4") && it != row })
            val day = LocalDate.now().dayOfMonth.toString()
            assertTrue(day in awaitTexts(date) { day in it })
        } finally {
            java.util.TimeZone.setDefault(before)
        }
        // The 24-hour setting (its setter updates no widget) and the widgets' colour follow too.
        app.dataStore.setTimeFormat("24h")
        assertTrue(awaitTexts(agenda) { it.any { t -> t.startsWith("09:00") } }.any { it.startsWith("09:00") })
        app.dataStore.setTimeFormat("system")
        fun dayColor() = (widgets.getViewFor(date) as ViewGroup).let { v -> generateSequence(v as View) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<TextView>().first().currentTextColor }
        val color = dayColor()
        app.dataStore.setWidgetAccentSeed(0xFF2E7D32.toInt())
        app.dataStore.setWidgetColorSource("seed")
        WidgetUpdateManager(app).updateAllWidgets()
        assertTrue(awaitMain({ shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }) { dayColor() != color })
    }

    /** With "Detailed widget rows" on, the agenda's row shows the event's location under its title. */
    @Test(timeout = 120_000)
    fun agendaWidgetListsTomorrowsEvent() = runBlocking {
        event("Dentist", LocalDate.now().plusDays(1), 9, location = "Main St 4")
        app.dataStore.setWidgetDetailedRows(true)
        startWorkManager(app.workManagerConfiguration)
        val id = placeWidget(AgendaWidgetReceiver::class.java)
        AgendaWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        val texts = awaitTexts(id) { "Dentist" in it }
        assertTrue(texts.toString(), texts.any { it.endsWith(" · Main St 4") })
    }

    /** The grid's weeks start on the user's first day of the week (Monday here; the machine's locale starts on Sunday). */
    @Test(timeout = 120_000)
    fun monthWidgetShowsTheCurrentMonthsGrid() = runBlocking {
        event("Dentist", LocalDate.now(), 9)
        app.dataStore.setFirstDayOfWeek(DayOfWeek.MONDAY.value)
        startWorkManager(app.workManagerConfiguration)
        val id = placeWidget(MonthWidgetReceiver::class.java)
        MonthWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        val month = YearMonth.now()
        val texts = awaitTexts(id) { month.format(DateTimeFormatter.ofPattern("LLLL yyyy")) in it }
        assertTrue(texts.containsAll((1..month.lengthOfMonth()).map { it.toString() }))
        val firstCell = month.atDay(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).dayOfMonth.toString()
        assertEquals(texts.toString(), firstCell, texts[texts.indexOf("›") + 1])
    }

    /** A tap on the month widget's "next" button (its broadcast to Glance's callback receiver) stores the offset and draws the next month. */
    @Test(timeout = 120_000)
    fun monthWidgetNextButtonShowsTheNextMonth() = runBlocking {
        event("Dentist", LocalDate.now(), 9)
        startWorkManager(app.workManagerConfiguration)
        val id = placeWidget(MonthWidgetReceiver::class.java)
        MonthWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        awaitTexts(id) { "›" in it }
        tap(id, "›")
        val next = YearMonth.now().plusMonths(1).format(DateTimeFormatter.ofPattern("LLLL yyyy"))
        assertTrue(next in awaitTexts(id) { next in it })
    }

    /** An agenda row's tap opens MainActivity on the event's quick view; "+" asks for a new event. */
    @Test(timeout = 120_000)
    fun agendaWidgetTapsOpenTheEventAndTheNewEventForm() = runBlocking {
        event("Dentist", LocalDate.now().plusDays(1), 9)
        startWorkManager(app.workManagerConfiguration)
        val id = placeWidget(AgendaWidgetReceiver::class.java)
        AgendaWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        awaitTexts(id) { "Dentist" in it }
        tap(id, "Dentist")
        val opened = shadowOf(app).nextStartedActivity
        val dentist = repository.getEventsByDay(LocalDate.now().plusDays(1), 1).values.single().single()
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals(PendingAction.ShowEventQuickView(dentist.eventId, dentist.startTs, PendingAction.ShowEventQuickView.Source.WIDGET),
            EventIntentRouter.route(opened))
        tap(id, "+")
        assertEquals(PendingAction.CreateEvent(), CalendarIntentRouter.route(shadowOf(app).nextStartedActivity))
    }

    /** The upcoming widget lists the next event. */
    @Test(timeout = 120_000)
    fun upcomingWidgetListsTheNextEvent() = runBlocking {
        event("Dentist", LocalDate.now().plusDays(2), 9)
        startWorkManager(app.workManagerConfiguration)
        val id = placeWidget(UpcomingWidgetReceiver::class.java)
        UpcomingWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        assertTrue("Dentist" in awaitTexts(id) { "Dentist" in it })
    }

    @Test
    fun repositoryGroupsTheRangeByDayWithEmptyDays() = runBlocking {
        val today = LocalDate.now()
        event("Lunch", today.plusDays(1), 12)
        val days = repository.getEventsByDay(today, 3)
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
