/*
 * Checks with Robolectric that sending MainActivity to the background switches the launcher to the
 * component for today's day of the month. The test sets up the activity, reports its own process
 * as cached in the shadow ActivityManager, pauses and stops the activity, then reads each
 * LauncherDay component's enabled setting from the package manager.
 */
package org.zenvira.kashcal.ui.appicon

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Process
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.MainActivity

/** When the app goes to the background, the launcher icon switches to today's date. */
@RunWith(RobolectricTestRunner::class)
class DateIconTest {
    @Test
    fun goingToTheBackgroundEnablesTodaysIconOnly() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = controller.get().application
        // The process leaves the foreground when its last activity stops.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null).apply { importance = IMPORTANCE_CACHED }))
        // The process list is set before the stop, so the cached importance is already reported
        // when the stop runs.
        controller.pause().stop()

        fun state(day: Int) = app.packageManager.getComponentEnabledSetting(ComponentName(app.packageName, "org.zenvira.kashcal.LauncherDay$day"))
        val today = LocalDate.now().dayOfMonth
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(today))
        // today % 31 + 1 is the next day number, with 31 wrapping to 1: on the 5th it checks
        // LauncherDay6, on the 31st LauncherDay1. So it always names a component other than
        // today's.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(today % 31 + 1))
    }
}
