package org.zenvira.kashcal

import android.content.Intent
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.AccountProvider

/**
 * First-run onboarding on the home at a first start with nothing set up; its choices. The settings
 * store outlives a test in this JVM, so the gate's test runs first (names in order).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class OnboardingTest {
    private fun waitFor(condition: () -> Boolean) = awaitMain(Screen::idle, condition)

    @Test(timeout = 120_000)
    fun aGateClosedByAnEventOrAnAccount() = runBlocking {
        // Created only: a later test's composition in this JVM recomposes only if no screen was drawn before.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val vm = activity.homeViewModel
        assertTrue(vm.needsOnboarding())
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        val event = activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist", startTs = 0,
            endTs = 1_800_000, timezone = ZoneId.systemDefault().id), calendarId)
        assertFalse(vm.needsOnboarding())
        activity.eventCoordinator.deleteEvent(event.id)
        vm.accountRepository.createAccount(Account(provider = AccountProvider.CALDAV, email = "me@example.com"))
        assertFalse(vm.needsOnboarding())
    }

    @Test(timeout = 120_000)
    fun bSetupChoiceOpensSettingsThenUseOfflineEndsOnboarding() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { Screen.lines().any { "iCloud" in it } }
        Screen.click("iCloud")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("ICLOUD", intent.getStringExtra(SettingsActivity.EXTRA_ONBOARDING_ROUTE))
        assertFalse(activity.homeViewModel.uiState.value.showOnboarding)
        // Created only: its screen (the sign-in sheet) is not drawn here.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(intent)).create().get()
        assertTrue(settings.accountSettingsViewModel.uiState.value.showICloudSheet)

        // Not completed by a setup choice: the next start shows it again; "Use offline" ends it for good.
        activity.finish()
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { Screen.lines().any { "Use offline" in it } }
        Screen.click("Use offline")
        waitFor { runBlocking { next.homeViewModel.dataStore.onboardingCompleted.first() } && Screen.lines().none { "Use offline" in it } }
        assertTrue(Screen.lines().none { "Use offline" in it })
        // The start left the on-device calendar, which the drawer lists.
        waitFor { Screen.lines().any { "My calendar" in it } }
        assertTrue(Screen.lines().any { "My calendar" in it })
        assertFalse(next.homeViewModel.needsOnboarding())
    }
}
