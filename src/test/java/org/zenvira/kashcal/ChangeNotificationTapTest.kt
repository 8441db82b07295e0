package org.zenvira.kashcal

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.activity.compose.setContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.changes.RecentChangesRecorder
import org.zenvira.kashcal.reminder.notification.InviteNotificationChannels
import org.zenvira.kashcal.reminder.notification.InviteNotificationManager
import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.notification.ChangeNotifier
import org.zenvira.kashcal.sync.notification.SyncNotificationChannels
import org.zenvira.kashcal.sync.notification.SyncNotificationManager
import org.zenvira.kashcal.ui.viewmodels.PendingAction

/** Notification taps: the change notification's, as MainActivity routes it; the sync error's and the invites'. */
@RunWith(RobolectricTestRunner::class)
class ChangeNotificationTapTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    private fun syncNotifications() = SyncNotificationManager(app, SyncNotificationChannels(app))

    /**
     * A change notification's tap (the intent ChangeNotifier posts for several changes) is queued as the home's
     * pending action, which opens the recent changes. The home root is set aside first: the sheet is a popup whose
     * frames never let Robolectric's looper idle.
     */
    @Test
    fun changeNotificationTapOpensTheRecentChanges() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as KashCalApplication).generatedComponent()
            as `DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl`
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        val batchAt = System.currentTimeMillis()
        (component.recentChangesRecorderProvider.get() as RecentChangesRecorder).record(listOf("Dentist", "Gym").map {
            RecentChange(calendarId = calendarId, eventUid = it, instanceTs = batchAt, eventId = null, changeType = ChangeType.NEW,
                title = it, startTs = batchAt, endTs = batchAt + 1_800_000, isAllDay = false, isRecurring = false, detectedAt = batchAt)
        })
        (component.provideKashCalDataStoreProvider.get() as KashCalDataStore).setChangeNotificationsEnabled(true)
        assertTrue((component.changeNotifierProvider.get() as ChangeNotifier).notify(batchAt, batchAt))
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()

        activity.setContent { }
        controller.newIntent(shadowOf(posted.contentIntent).savedIntent)
        val vm = activity.homeViewModel
        assertEquals(PendingAction.OpenChangeNotification(null), vm.uiState.value.pendingAction)
        assertEquals(null, vm.openChangeNotification(null))
        assertTrue(vm.uiState.value.showRecentChanges)
    }

    /** A tap on the sync error notification opens the settings, where the account is signed in again. */
    @Test
    @Config(application = android.app.Application::class)
    fun syncErrorNotificationOpensTheSettings() {
        syncNotifications().showSyncError(7, "Home server", "", authFailed = true)
        val tap = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.single().contentIntent
        assertEquals(SettingsActivity::class.java.name, shadowOf(tap).savedIntent.component!!.className)
    }

    /** A tap on each of two invite notifications opens its own event, also for event ids 5000 apart. */
    @Test
    @Config(application = android.app.Application::class)
    fun eachInviteNotificationOpensItsOwnEvent() {
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        InviteNotificationChannels(app).createChannels()
        val invites = InviteNotificationManager(app, InviteNotificationChannels(app))
        for (id in listOf(42L, 5042L)) {
            invites.showInviteNotification(Event(id = id, uid = "i$id@t", calendarId = 1, title = "Invite $id", startTs = 0, endTs = 1), "Bob", id)
        }
        for (id in listOf(42L, 5042L)) {
            val tap = shadowOf(notifications).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Invite $id" }.contentIntent
            assertEquals(id, shadowOf(tap).savedIntent.getLongExtra("reminder_event_id", -1))
        }
    }
}
