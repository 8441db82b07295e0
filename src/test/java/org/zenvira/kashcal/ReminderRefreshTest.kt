package org.zenvira.kashcal

import android.app.AlarmManager
import android.os.Looper
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.domain.writer.createEvent
import unnamed.ReminderRefresher

/** The reminders' refresh that the app's start queues (KashCalApplication.onCreate), run by the app's WorkManager. */
@RunWith(RobolectricTestRunner::class)
class ReminderRefreshTest {
    private val app = RuntimeEnvironment.getApplication() as KashCalApplication
    private val work = WorkManager.getInstance(app)

    private fun await(done: () -> Boolean) {
        repeat(1_500) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue("not done in time", done())
    }

    /**
     * The start queues the reminders' refresh, now and daily; the refresh, built by the app's worker factory, arms a
     * reminder that no write armed (as an occurrence that has come into the window since).
     */
    @Test(timeout = 60_000)
    fun theStartQueuesTheRefreshThatArmsTheReminder() = runBlocking {
        await { work.getWorkInfosByTag("reminder_refresh").get().map { it.periodicityInfo != null }.toSet() == setOf(true, false) }
        val component = app.generatedComponent() as `DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl`
        val db = component.provideDatabaseProvider.get() as KashCalDatabase
        val start = (System.currentTimeMillis() / 3_600_000L + 3) * 3_600_000L
        EventWriter(db, component.occurrenceGeneratorProvider.get() as OccurrenceGenerator).createEvent(Event(uid = "",
            calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists(), title = "Gym", startTs = start,
            endTs = start + 3_600_000L, reminders = listOf("-PT10M")), isLocal = true, attendees = null)
        ReminderRefresher.triggerRefresh(app)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        await { alarms.scheduledAlarms.any { it.triggerAtMs == start - 600_000L } }
    }
}
