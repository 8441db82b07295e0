package org.zenvira.kashcal

import android.app.NotificationManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import java.time.ZoneId
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.settingsDataStore
import org.zenvira.kashcal.domain.changes.RecentChangesRecorder
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels
import org.zenvira.kashcal.sync.notification.ChangeNotifier

/** J45/J12/J36: a change sync recorded opens its event's quick view from the recent-changes sheet (the first commit's lambda). */
@RunWith(RobolectricTestRunner::class)
class RecentChangeQuickViewTest {
    @Test
    fun recordedChangeResolvesToItsEventAndOpensItsQuickView() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as KashCalApplication).generatedComponent()
            as `DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl`
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = activity.homeViewModel
        val start = System.currentTimeMillis() + 3_600_000
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        val event = activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist", startTs = start,
            endTs = start + 1_800_000, timezone = ZoneId.systemDefault().id), calendarId)
        (component.recentChangesRecorderProvider.get() as RecentChangesRecorder).record(listOf(RecentChange(calendarId = calendarId,
            eventUid = event.uid, instanceTs = start, eventId = event.id, changeType = ChangeType.MODIFIED, title = "Dentist",
            startTs = start, endTs = start + 1_800_000, isAllDay = false, isRecurring = false, detectedAt = start - 7_200_000)))
        val item = vm.eventReader.observeRecentChanges().first().single()
        // The home state lists it too (the first commit's RecentChangesCollector, started with the view model).
        repeat(100) { if (vm.uiState.value.recentChanges.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf(item.id), vm.uiState.value.recentChanges.map { it.id })
        vm.openRecentChanges()

        var shown: Event? = null
        var occurrenceTs: Long? = -1L
        var open = false
        val lambda = Class.forName("unnamed.RecentChangeQuickViewLambdaKt").declaredMethods
            .single { it.name == "RecentChangeQuickViewLambda" }.apply { isAccessible = true }
        suspendCoroutineUninterceptedOrReturn<Any?> { lambda.invoke(null, activity, item,
            { e: Event? -> shown = e }, { ts: Long? -> occurrenceTs = ts }, { b: Boolean -> open = b }, it) }

        assertEquals(event.id, shown?.id)
        assertNull(occurrenceTs)
        assertTrue(open)
        assertFalse(vm.uiState.value.showRecentChanges)
        // The notification of this one change opens the same event.
        assertEquals(event.id, vm.openChangeNotification(item.id)?.event?.id)
    }

    /** J36: a change in a calendar muted for notifications is kept but not notified; unmuted, it is. */
    @Test
    fun changeInAMutedCalendarIsNotNotified() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as KashCalApplication).generatedComponent() as `DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl`
        val db = component.provideDatabaseProvider.get() as KashCalDatabase
        app.settingsDataStore.edit { it[KashCalDataStore.CHANGE_NOTIFICATIONS_ENABLED] = true }
        ChangeNotificationChannels(app).createChannels()
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        db.calendarsDao().setNotificationMuted(calendarId, true)
        (component.recentChangesRecorderProvider.get() as RecentChangesRecorder).record(listOf(RecentChange(calendarId = calendarId,
            eventUid = "u", instanceTs = 0, eventId = null, changeType = ChangeType.MODIFIED, title = "Dentist",
            startTs = 0, endTs = 1, isAllDay = false, isRecurring = false, detectedAt = 5)))
        val notifier = component.changeNotifierProvider.get() as ChangeNotifier
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(notifier.notify(5, 0))
        assertTrue(shown.allNotifications.isEmpty())
        db.calendarsDao().setNotificationMuted(calendarId, false)
        notifier.notify(5, 0)
        assertEquals(1, shown.allNotifications.size)
    }
}
