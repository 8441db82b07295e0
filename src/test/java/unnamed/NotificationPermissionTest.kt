package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.HomeActions
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.ScheduledReminder

/** The home screen's permission check asks once, remembers the denial, and reads a grant; the reminders-off banner. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    @Test(timeout = 60_000)
    fun asksThenRemembersTheDenialThenReadsTheGrant() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val prefs = activity.userPreferencesRepository
        val manager = NotificationPermissionManager(activity.application, prefs)
        val asked = mutableListOf<Any?>()
        val answers = mutableListOf<Any?>()
        val callback = Callback { answers += it }
        @Suppress("UNCHECKED_CAST")
        val launcher = PermissionLauncher(object : ActivityResultLauncher<Any?>() {
            override fun launch(input: Any?, options: androidx.core.app.ActivityOptionsCompat?) { asked += input }
            override fun unregister() {}
            override val contract = ActivityResultContracts.RequestPermission() as ActivityResultContract<Any?, *>
        })
        val pending = BitMaskUtil.stateOf(null) as MutableState<Any?>
        @Suppress("UNCHECKED_CAST")
        val rationale = BitMaskUtil.stateOf(false) as MutableState<Boolean>
        val check = NotificationPermissionLambda(manager, activity, callback, launcher, pending, rationale)

        // Never asked: the system prompt is launched and the callback waits for its answer.
        check.invoke()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked)
        assertEquals(callback, pending.value)

        // Denied: counted, and the next check answers "not granted" at once.
        manager.applyPermission(false)
        assertEquals(1, prefs.notificationPermissionDeniedCount.first())
        assertEquals(NotificationPermissionStatus.Denied, manager.check(activity))
        check.invoke()
        assertEquals(listOf<Any?>(false), answers)

        // Granted in the system settings: the check answers "granted", and the result clears the count.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        check.invoke()
        assertEquals(listOf<Any?>(false, true), answers)
        manager.applyPermission(true)
        assertEquals(0, prefs.notificationPermissionDeniedCount.first())
    }

    /**
     * While notifications may not be posted the home's banner counts the reminders still to ring (not the
     * muted calendars); its Turn on asks for the permission through the check above.
     */
    @Test(timeout = 60_000)
    fun remindersOffBannerReadsThePermissionAndTurnOnAsksForIt() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = activity.homeViewModel
        val start = System.currentTimeMillis() + 3_600_000
        val event = activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist", startTs = start,
            endTs = start + 1_800_000, timezone = "UTC"), activity.eventCoordinator.ensureLocalCalendarExists())
        vm.eventReader.scheduledRemindersDao.insert(ScheduledReminder(eventId = event.id, occurrenceTime = start,
            triggerTime = start - 600_000, reminderOffset = "-PT10M", eventTitle = "Dentist"))
        vm.evaluateRemindersOffBanner()
        repeat(200) { if (vm.uiState.value.remindersOffBannerCount == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(1, vm.uiState.value.remindersOffBannerCount)

        HomeActions(activity).remindersTurnOn.invoke()
        repeat(200) { if (shadowOf(activity).lastRequestedPermission == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // Denied on the prompt: the banner stays, and the notification settings do not open over it.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        awaitMain { runBlocking { activity.userPreferencesRepository.notificationPermissionDeniedCount.first() } == 1 }
        assertFalse(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS })
    }
}
