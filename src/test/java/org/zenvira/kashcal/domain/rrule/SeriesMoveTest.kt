/*
 * Checks SeriesMove.plan on a weekly Berlin series dragged one day and one hour later: the
 * weekdays and UNTIL shift with it, and mapKey maps old occurrence starts to new ones.
 */
package org.zenvira.kashcal.domain.rrule

import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class SeriesMoveTest {

    private fun berlin(day: Int, hour: Int) =
        ZonedDateTime.of(2026, 1, day, hour, 0, 0, 0, ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli()

    @Test
    fun movingAWeeklySeriesByADayShiftsItsWeekdaysAndUntil() {
        // Mon/Wed 09:00 until Jan 26, dragged from Mon Jan 5 09:00 to Tue Jan 6 10:00.
        val start = berlin(5, 9)
        val move = SeriesMove.plan(
            SeriesMove.Inputs(
                rule = "FREQ=WEEKLY;BYDAY=MO,WE;UNTIL=20260126T235959Z",
                dtstartTs = start, anchorTs = start, zone = "Europe/Berlin", isAllDay = false,
                newStartTs = berlin(6, 10), newZone = "Europe/Berlin", newIsAllDay = false
            )
        )!!
        // The last old occurrence, Mon Jan 26 09:00 Berlin, moves to Tue Jan 27 10:00 Berlin,
        // which is 09:00Z and becomes the new UNTIL.
        assertEquals("FREQ=WEEKLY;BYDAY=TU,TH;UNTIL=20260127T090000Z", move.newRule)
        assertEquals(SeriesMove.Key.Moved(berlin(8, 10)), move.mapKey(berlin(7, 9)))
        assertEquals(SeriesMove.Key.NotAnOccurrence, move.mapKey(berlin(6, 9)))
    }
}
