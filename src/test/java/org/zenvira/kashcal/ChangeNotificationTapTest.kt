package org.zenvira.kashcal

import android.app.NotificationManager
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
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.changes.RecentChangesRecorder
import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.notification.ChangeNotifier
import org.zenvira.kashcal.ui.viewmodels.PendingAction

/** The change notification's tap, as MainActivity routes it. */
@RunWith(RobolectricTestRunner::class)
class ChangeNotificationTapTest {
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
}
