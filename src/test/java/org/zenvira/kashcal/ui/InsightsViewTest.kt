/*
 * A Robolectric test stores one 90-minute event today and switches the home screen to INSIGHTS
 * through HomeActions. It then waits for the week's total, the chart description and an insight
 * line. Picking last week, which has no events, must show the empty message.
 */
package org.zenvira.kashcal.ui

import android.os.Looper
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.HomeActions
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.ui.viewmodels.ViewMode

/** Home's Insights view is InsightsContent (InsightsContentKt) over InsightsViewModel. */
@RunWith(RobolectricTestRunner::class)
class InsightsViewTest {
    /**
     * Each round idles both the main looper and Screen until a line contains the text. On a
     * timeout, the failure message lists the lines on screen.
     */
    private fun awaitLine(text: String) {
        assertTrue("no line with \"$text\" in ${Screen.lines()}",
            org.zenvira.kashcal.awaitMain({ shadowOf(Looper.getMainLooper()).idle(); Screen.idle() }) { Screen.lines().any { text in it } })
    }

    @Test(timeout = 120_000)
    fun insightsShowTheWeeksHoursAndFollowThePeriod() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
        runBlocking {
            val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
            // 13:00 today in the system zone; the end adds 90 × 60,000 ms = 5,400,000 ms, the "1h
            // 30m" total awaited below.
            val start = LocalDate.now().atTime(13, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Lunch", startTs = start,
                endTs = start + 90 * 60_000L, timezone = ZoneId.systemDefault().id), calendarId)
        }
        // The same callback the home root passes for a view-mode change.
        HomeActions(activity).viewMode.invoke(ViewMode.INSIGHTS)
        // The week's total, the daily chart's description and a generated insight.
        awaitLine("1h 30m")
        awaitLine("Daily hours chart")
        awaitLine("Busiest day")
        // The period selector calls the view model's onPeriodChange: last week has no events.
        Screen.click("Last week")
        // Only shows if the period change reloads the insights for a range with no events.
        awaitLine("Not enough events yet to show insights.")
    }
}
