/*
 * Renders two home views in a Robolectric activity and drives them through the Screen helper's
 * text lines and clicks. Each test appends what its callbacks receive to a list and compares the
 * whole list at the end, so both the values passed and the order of the calls are checked. The
 * composer and change flags are passed in explicitly.
 */
package org.zenvira.kashcal.ui.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zenvira.kashcal.Screen
import unnamed.UnaryFunction
import unnamed.YearViewUi

/** The home views as the home root calls them (its composer passed by hand): the agenda week bar and the year view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewsTest {
    /**
     * Builds a fresh activity for every call and idles once, so the first composition is laid out
     * before any Screen read or click.
     */
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { MaterialTheme { content() } }
        Screen.idle()
    }

    @Test
    fun agendaWeekBarMarksTheSelectedDayAndReportsATappedOne() {
        // (2L..8L) gives seven dates, March 2 to 8, 2026. March 2 is a Monday, so the bar gets one
        // full Monday-to-Sunday week that holds both 20260304 and 20260305.
        val week = (2L..8L).map { LocalDate.of(2026, 3, it.toInt()) }
        val picked = mutableListOf<Any?>()
        // The root's call: no padding given (bit 5 of the defaults mask).
        show { AgendaWeekBar(week, 20260304, 20260305, UnaryFunction { picked += it }, null, 0f, currentComposer, 0, 32) }
        // single fails when no line, or more than one line, mentions the date, so each day must
        // render exactly once.
        val wednesday = Screen.lines().single { "March 4, 2026" in it }
        assertTrue(wednesday, "[selected]" in wednesday)
        assertTrue(Screen.lines().single { "March 6, 2026" in it }.let { "[selected]" !in it })
        // The tap must report the day as a yyyyMMdd Int, here 20260306, rather than as a
        // LocalDate.
        Screen.click("Friday, March 6, 2026")
        assertEquals(listOf<Any?>(20260306), picked)
    }

    @Test
    fun yearViewOpensAMonthAndReportsTodayShown() {
        val calls = mutableListOf<String>()
        show {
            // The "today" report must come before the January click's entry, so the view makes it
            // on display and not on a tap.
            YearViewUi.render(emptyMap<String, Any>(), 1, true, { calls += "today" }, { y: Any?, m: Any? -> calls += "$y-$m" },
                { _: Any? -> }, { calls += "insights" }, null, currentComposer, 0)
        }
        Screen.click("January")
        Screen.click("Insights")
        // January is reported as month 0 of the current year, so the view counts months from zero.
        assertEquals(listOf("today", "${LocalDate.now().year}-0", "insights"), calls)
    }
}
