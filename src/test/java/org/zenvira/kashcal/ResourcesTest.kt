/*
 * Checks that a string and a plural resource place their arguments in the order their callers pass
 * them.
 */
package org.zenvira.kashcal

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val res = RuntimeEnvironment.getApplication().resources

    @Test
    fun formatsAStringAndAPluralAsTheirCallersPassThem() {
        // PrintWeekViewModel: planner_time_range with (from, to); print_summary_calendars with (total, listed).
        assertEquals("9:00 – 10:00", res.getString(R.string.planner_time_range, "9:00", "10:00"))
        // With args (total 5, listed 2), the text shows the listed count first, and quantity 2
        // selects the plural form.
        assertEquals("2 of 5 calendars", res.getQuantityString(R.plurals.print_summary_calendars, 2, 5, 2))
    }
}
