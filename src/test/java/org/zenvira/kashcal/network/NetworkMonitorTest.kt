package org.zenvira.kashcal.network

import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.HomeActions
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.R
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.ui.components.SyncBannerState

/**
 * A pull to refresh while the network is down shows the sync banner's offline state, from the NetworkMonitor that
 * the app's start set watching; when the network is back the banner leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    private fun awaitMain(done: () -> Boolean) {
        assertTrue("condition not met in time: ${Screen.lines()}", org.zenvira.kashcal.awaitMain(Screen::idle, done))
    }

    @Test(timeout = 120_000)
    fun pullToRefreshOfflineShowsTheOfflineBanner() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // The system tells the app's callbacks that the network is gone.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        HomeActions(activity).refresh.invoke()
        val offline = activity.getString(R.string.sync_banner_offline)
        awaitMain { Screen.lines().any { offline in it } }

        // Back online, the sync runs: the banner's spinner animates without end, so the state is read, not the screen.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        val state = activity.homeViewModel.uiState
        repeat(50) { if (state.value.syncBannerState == SyncBannerState.Offline) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertNotEquals(SyncBannerState.Offline, state.value.syncBannerState)
    }
}
