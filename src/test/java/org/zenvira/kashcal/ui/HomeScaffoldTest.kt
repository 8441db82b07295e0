package org.zenvira.kashcal.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import androidx.work.WorkInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.zenvira.kashcal.HomeActions
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.components.InvitationInboxContent
import org.zenvira.kashcal.ui.components.OverflowSheetContent
import org.zenvira.kashcal.ui.components.ScopeOption
import org.zenvira.kashcal.ui.components.SyncBannerState
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.ui.viewmodels.EditScope
import org.zenvira.kashcal.ui.viewmodels.ViewMode
import org.zenvira.kashcal.ui.viewmodels.dropEvent

/**
 * The home root's scaffold positions (HomeActions, as MainActivity's root call passes them). Its
 * sheets are modal bottom sheets, whose frame loop Robolectric's idle() never ends: the tests
 * render a sheet's content or answer it before the screen recomposes.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScaffoldTest {
    /** Past the first-run onboarding (OnboardingTest): its mascot's endless animation would keep the looper's idle() running. */
    @org.junit.Before
    fun onboarded() = org.zenvira.kashcal.awaitOffMain { org.zenvira.kashcal.data.preferences.KashCalDataStore(org.robolectric.RuntimeEnvironment.getApplication()).setOnboardingCompleted() }

    private fun awaitMain(done: () -> Boolean) {
        assertTrue("condition not met in time", org.zenvira.kashcal.awaitMain(done = done))
    }

    private fun at(hour: Int) = LocalDate.now().plusDays(1).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The Inbox lists the own pending invitation; its Decline reaches the view model's reply, on the own row only. */
    @Test(timeout = 120_000)
    fun inboxReplyReachesTheViewModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
        val vm = activity.homeViewModel
        val eventId = runBlocking {
            val accountId = vm.accountRepository.createAccount(Account(provider = AccountProvider.CALDAV, email = "me@example.org"))
            val calendarId = vm.eventReader.calendarsDao.insert(Calendar(accountId = accountId, caldavUrl = "https://dav/cal/", displayName = "Work", color = 0))
            activity.eventCoordinator.createEvent(Event(uid = "i1", calendarId = calendarId, title = "Review", startTs = at(9), endTs = at(10),
                timezone = ZoneId.systemDefault().id), calendarId,
                listOf(Attendee(eventId = 0, address = "mailto:ME@example.org", partstat = "NEEDS-ACTION"),
                    Attendee(eventId = 0, address = "mailto:sam@example.org", partstat = "ACCEPTED"))).id
        }
        var invitations = emptyList<org.zenvira.kashcal.domain.reader.PendingInvitation>()
        awaitMain { invitations = runBlocking { vm.eventReader.observePendingInvitations().first() }; invitations.isNotEmpty() }
        val actions = HomeActions(activity)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { InvitationInboxContent(invitations, "HH:mm") { i, p -> actions.inboxReply.invoke(i, p) } }
        awaitMain { Screen.lines().any { "Review" in it } }
        Screen.click("Decline")
        // The own row (any case) takes the answer; the other guest keeps theirs.
        awaitMain { runBlocking { vm.eventReader.attendeesDao.getForEventOnce(eventId) }.mapNotNull { it.partstat }.sorted() == listOf("ACCEPTED", "DECLINED") }
    }

    /** With no invitation waiting, the Inbox says so. */
    @Test(timeout = 120_000)
    fun emptyInboxSaysSo() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { InvitationInboxContent(emptyList(), "HH:mm") { _, _ -> } }
        Screen.idle()
        assertTrue(Screen.lines().any { it.trim() == "No pending invitations" })
    }

    /** The overflow menu's rows, with the callbacks the root gives: Inbox, Settings and Insights open their targets. */
    @Test(timeout = 120_000)
    fun overflowRowsOpenTheirTargets() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
        val vm = activity.homeViewModel
        val a = HomeActions(activity)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            OverflowSheetContent(ViewMode.MONTH, 0, { a.inboxOpen.invoke() }, {}, { a.settings.invoke() }, { a.viewMode.invoke(ViewMode.INSIGHTS) }, {}, {})
        }
        Screen.idle()
        Screen.click("Inbox")
        assertTrue(vm.uiState.value.isInvitationInboxOpen)
        Screen.click("Settings")
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        Screen.click("Insights")
        awaitMain { vm.uiState.value.viewMode == ViewMode.INSIGHTS }
    }

    /** A pull to refresh asks every account to sync now; the spinner shows until that sync ends (SyncScheduler.syncStatus). */
    @Test(timeout = 120_000)
    fun pullToRefreshSyncsEveryAccount() {
        // Created only: the spinner's endless animation would keep a shown screen's looper busy.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val vm = activity.homeViewModel
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        HomeActions(activity).refresh.invoke()
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // No usable network yet: the sync is queued, WorkManager listens for a network, and the banner says it waits for one.
        awaitMain { vm.uiState.value.isSyncing && vm.uiState.value.syncBannerState == SyncBannerState.Offline && connectivity.networkCallbacks.size > 1 }
        assertTrue(vm.uiState.value.showRefreshSpinner)
        // The sync's network constraint: Robolectric's connectivity service tells its listeners of a usable network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN, NET_CAPABILITY_VALIDATED)
            .forEach { shadowOf(capabilities).addCapability(it) }
        connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities) }
        awaitMain { !vm.uiState.value.showRefreshSpinner }
        val work = androidx.work.WorkManager.getInstance(activity)
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork(SyncScheduler.ALL_ACCOUNTS_WORK_NAME).get().single().state)
    }

    /** A failed action's message (an .ics file that is no calendar) shows in the home snackbar. */
    @Test(timeout = 120_000)
    fun failedActionShowsItsSnackbar() {
        val file = java.io.File.createTempFile("bad", ".ics").apply { writeText("not a calendar") }
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(file), "text/calendar")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val message = activity.getString(org.zenvira.kashcal.R.string.error_import_invalid_format)
        awaitMain { Screen.idle(); Screen.lines().any { message in it } }
    }

    /** A drop of a repeating event is held for its scope; "this event" moves that occurrence. */
    @Test(timeout = 120_000)
    fun dropOfARecurringEventAsksTheScope() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
        val vm = activity.homeViewModel
        val dropped = runBlocking {
            val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
            val event = activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Standup", startTs = at(9),
                endTs = at(10), timezone = ZoneId.systemDefault().id, rrule = "FREQ=DAILY;COUNT=5"), calendarId)
            DisplayEvent.Room(event, vm.eventReader.occurrencesDao.getForEvent(event.id).minBy { it.startTs }, null)
        }
        vm.dropEvent(dropped, LocalDate.now().plusDays(1), 14 * 60)
        assertNotNull(vm.uiState.value.pendingDragReschedule)

        HomeActions(activity).dragScope.invoke(ScopeOption(EditScope.THIS_EVENT, "", true))
        assertNull(vm.uiState.value.pendingDragReschedule)
        awaitMain {
            runBlocking { vm.eventReader.occurrencesDao.getInRangeOnce(at(14), at(15)) }.any { it.startTs == at(14) }
        }
    }
}
