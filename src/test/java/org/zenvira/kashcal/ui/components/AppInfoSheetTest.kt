package org.zenvira.kashcal.ui.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.Screen

/** About's app info content shows the app and its version from the package info; its button closes it. */
@RunWith(RobolectricTestRunner::class)
class AppInfoSheetTest {
    @Test(timeout = 60_000)
    fun showsTheVersion() {
        var closed = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { AppInfoSheetContent { closed = true } }
        Screen.idle()
        assertTrue(Screen.lines().any { "2026.11.12" in it })
        Screen.click("Keep it that way")
        assertTrue(closed)
    }
}
