package org.zenvira.kashcal

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launchesThroughTheApplicationAndShowsTheFirstScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
        assertTrue(activity.application is KashCalApplication)
        val screen = Screen.lines()
        assertTrue("screen: $screen", screen.any { "KashCal" in it })
    }
}
