/*
 * Checks that a change recorded in a calendar muted for notifications is stored but raises no
 * notification, and that one is posted once the calendar is unmuted. The test takes the database,
 * the change recorder and the notifier from the app's generated Hilt singleton component. It then
 * enables change notifications in the settings store, creates the channels and mutes the local
 * calendar. Only after that does it record one change and notify.
 */
package org.zenvira.kashcal

import android.app.NotificationManager
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.settingsDataStore
import org.zenvira.kashcal.domain.changes.RecentChangesRecorder
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels
import org.zenvira.kashcal.sync.notification.ChangeNotifier

/** The change notifier's mute rule. */
@RunWith(RobolectricTestRunner::class)
class RecentChangeQuickViewTest {
    /** A change in a calendar muted for notifications is kept but not notified; unmuted, it is. */
    @Test
    fun changeInAMutedCalendarIsNotNotified() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as KashCalApplication).generatedComponent() as `DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl`
        val db = component.provideDatabaseProvider.get() as KashCalDatabase
        // Change notifications are switched on first, so the empty list later can come only from
        // the mute.
        app.settingsDataStore.edit { it[KashCalDataStore.CHANGE_NOTIFICATIONS_ENABLED] = true }
        // Channels are created before any notify call, as Android does not show a notification
        // posted to a channel that does not exist.
        ChangeNotificationChannels(app).createChannels()
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        // The mute is set before the change is recorded, so the first notify call already sees the
        // calendar muted.
        db.calendarsDao().setNotificationMuted(calendarId, true)
        (component.recentChangesRecorderProvider.get() as RecentChangesRecorder).record(listOf(RecentChange(calendarId = calendarId,
            eventUid = "u", instanceTs = 0, eventId = null, changeType = ChangeType.MODIFIED, title = "Dentist",
            startTs = 0, endTs = 1, isAllDay = false, isRecurring = false, detectedAt = 5)))
        val notifier = component.changeNotifierProvider.get() as ChangeNotifier
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The call reports true while nothing is shown: the muted change is skipped, not failed.
        assertTrue(notifier.notify(5, 0))
        assertTrue(shown.allNotifications.isEmpty())
        db.calendarsDao().setNotificationMuted(calendarId, false)
        // The same call with the same arguments now posts exactly one notification for the one
        // recorded change.
        notifier.notify(5, 0)
        assertEquals(1, shown.allNotifications.size)
    }
}
