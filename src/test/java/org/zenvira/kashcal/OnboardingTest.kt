package org.zenvira.kashcal

import android.os.Looper
import androidx.activity.compose.setContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.ui.components.OnboardingSheetContent

/** J72: first-run onboarding shows on a fresh install; "Use offline" completes it, which is stored, and it is not shown again. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun useOfflineIsStoredAndOnboardingIsNotShownAgain() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = activity.homeViewModel
        assertTrue(vm.needsOnboarding())
        activity.setContent { OnboardingSheetContent { vm.completeOnboarding() } }
        Screen.idle()
        Screen.click("Use offline")
        repeat(100) { if (!vm.dataStore.onboardingCompleted.first()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertFalse(vm.needsOnboarding())
    }
}
