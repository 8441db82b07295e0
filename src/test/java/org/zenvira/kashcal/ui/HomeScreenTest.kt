package org.zenvira.kashcal.ui

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.util.DateTimeUtils

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /** J1/J4: the app opens on this month's page; a tap on a day selects it. */
    @Test
    fun opensOnThisMonthAndATapSelectsADay() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.idle()
        val title = YearMonth.now().format(DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("yMMMM")))
        assertTrue(Screen.lines().any { it.trim() == title })
        val day = if (LocalDate.now().dayOfMonth == 15) "16" else "15"
        Screen.click(day)
        val lines = Screen.lines()
        assertTrue(lines[lines.indexOfFirst { it.trim() == day } - 1].contains("[selected]"))
    }
}
