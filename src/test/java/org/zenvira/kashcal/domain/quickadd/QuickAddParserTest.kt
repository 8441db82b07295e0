/*
 * Feeds QuickAddParser.parse short phrases against a fixed reference of Monday at 10:00. It checks
 * the fields the parser splits out: title, date, start and end times, end date, repeat bound,
 * all-day flag, location and RRULE. Each expected date is counted from that Monday.
 */
package org.zenvira.kashcal.domain.quickadd

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class QuickAddParserTest {
    // Monday 14 Dec 2026, 10:00.
    private val ref = LocalDateTime.of(2026, 12, 14, 10, 0)
    private fun parse(text: String) = QuickAddParser.parse(text, ref)

    @Test
    fun quickAddPhrase() {
        // 1pm for 1h gives 13:00–14:00; "at Cafe" becomes the location and the rest stays the
        // title.
        val r = parse("Lunch with Sam 18/12 1pm for 1h at Cafe")
        assertEquals("Lunch with Sam", r.title)
        assertEquals(LocalDate.of(2026, 12, 18), r.date)
        assertEquals(LocalTime.of(13, 0), r.startTime)
        assertEquals(LocalTime.of(14, 0), r.endTime)
        assertEquals("Cafe", r.location)
    }

    @Test
    fun daysInWordsWeekdaysAndRepeats() {
        val r = parse("Lunch with Sam fri 1pm for 1h at Cafe")
        // "fri" is four days after the reference Monday, the same day as 18/12 above.
        assertEquals(listOf("Lunch with Sam", LocalDate.of(2026, 12, 18), LocalTime.of(13, 0), LocalTime.of(14, 0), "Cafe"),
            listOf(r.title, r.date, r.startTime, r.endTime, r.location))
        val t = parse("Lunch with Sam tomorrow 1pm")
        assertEquals(listOf("Lunch with Sam", LocalDate.of(2026, 12, 15)), listOf(t.title, t.date))
        // A bare weekday is 1 to 7 days ahead; "next" is that day in the next week.
        assertEquals(LocalDate.of(2026, 12, 16), parse("Review Wednesday").date)
        // On the reference Monday, "monday" means seven days later, never the same day.
        assertEquals(LocalDate.of(2026, 12, 21), parse("Yoga monday").date)
        // "next fri" is the Friday of the following week, eleven days ahead.
        assertEquals(LocalDate.of(2026, 12, 25), parse("Party next fri").date)
        // The third argument equals DayOfWeek.SUNDAY.value, and the expected date is the Sunday
        // six days after the reference.
        assertEquals(LocalDate.of(2026, 12, 20), QuickAddParser.parse("Trip next week", ref, 7).date)
        val workshop = parse("Workshop fri 10am for 1.5 hours")
        // 10:00 plus 1.5 hours gives 11:30.
        assertEquals(LocalDate.of(2026, 12, 18) to LocalTime.of(11, 30), workshop.date to workshop.endTime)
        val dentist = parse("Dentist Dec 20 10:30")
        assertEquals(listOf("Dentist", LocalDate.of(2026, 12, 20)), listOf(dentist.title, dentist.date))
        assertEquals(LocalDate.of(2027, 12, 3), parse("Party 3 dec 2027").date)
        val weekly = parse("Standup every monday 9am")
        // A weekly Monday repeat starts on the next Monday, seven days ahead, as a bare weekday
        // does.
        assertEquals(listOf("Standup", "FREQ=WEEKLY;BYDAY=MO", LocalDate.of(2026, 12, 21)), listOf(weekly.title, weekly.rrule, weekly.date))
        assertEquals("FREQ=DAILY", parse("Gym every day 7am").rrule)
        // A range bounds a repeat instead of ending the event.
        val bounded = parse("Class every monday dec 21 - jan 25")
        assertEquals(listOf(LocalDate.of(2026, 12, 21), null, LocalDate.of(2027, 1, 25)), listOf(bounded.date, bounded.endDate, bounded.untilDate))
    }

    @Test
    fun dateRanges() {
        val r = parse("Trip march 10 - 22")
        assertEquals("Trip", r.title)
        // March has passed by the December reference, so the range falls in the next year.
        assertEquals(LocalDate.of(2027, 3, 10), r.date)
        assertEquals(LocalDate.of(2027, 3, 22), r.endDate)
        assertTrue(r.isAllDay)
        // Wraps into the next year.
        val w = parse("Holiday dec 28 - jan 3")
        assertEquals(LocalDate.of(2026, 12, 28), w.date)
        // The end month comes before the start month, so the end rolls into the next year.
        assertEquals(LocalDate.of(2027, 1, 3), w.endDate)
    }

    @Test
    fun dateWithoutTimeIsAllDay() {
        val r = parse("Dentist 20/12")
        assertEquals(LocalDate.of(2026, 12, 20), r.date)
        assertNull(r.startTime)
        assertTrue(r.isAllDay)
    }

    @Test
    fun forLengthWithoutTimeStartsAtReference() {
        val r = parse("Call mum for 1 hour and 30 minutes")
        assertEquals("Call mum", r.title)
        // With no time given, the start is the reference 10:00, and 1h30 ends it at 11:30.
        assertEquals(LocalTime.of(10, 0), r.startTime)
        assertEquals(LocalTime.of(11, 30), r.endTime)
    }

    @Test
    fun gluedLengthNeedsStartTime() {
        // 19:00 plus 1h30 gives 20:30.
        assertEquals(LocalTime.of(20, 30), parse("Gym 7pm 1h30m").endTime)
        val r = parse("Gym 1h30m")
        assertEquals("Gym 1h30m", r.title)
        assertNull(r.endTime)
    }

    @Test
    fun lastAtIsLocationAndDottedTimeBeforeMeridiem() {
        val r = parse("Dinner at Joe's 8.30 pm at Cafe Luna")
        // Only the last "at" starts the location, so the earlier one stays in the title.
        assertEquals("Dinner at Joe's", r.title)
        assertEquals("Cafe Luna", r.location)
        assertEquals(LocalTime.of(20, 30), r.startTime)
        assertEquals(ref.toLocalDate(), r.date)
    }
}
