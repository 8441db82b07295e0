package org.zenvira.kashcal.ui.components

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * The texts and dates of the week strips (agenda and day view, the month grid's cells), as
 * AgendaWeekBar.kt and MonthGridContent2 call them.
 */
object AgendaWeekBarLogic {

    /** The day's one-letter label in the device's language ("M", "T", ...). */
    fun narrowWeekdayLetter(dayOfWeek: DayOfWeek): String =
        dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())

    /**
     * What a screen reader says for a day cell: the full date, then [todayText] for today and
     * [selectedText] for the selected day (an empty text is left out).
     */
    fun cellContentDescription(
        date: LocalDate,
        isToday: Boolean,
        isSelected: Boolean,
        todayText: String,
        selectedText: String,
    ): String {
        val parts = mutableListOf(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.getDefault())))
        if (isToday && todayText.isNotEmpty()) parts += todayText
        if (isSelected && selectedText.isNotEmpty()) parts += selectedText
        return parts.joinToString(", ")
    }

    /**
     * The seven days of the week that holds [selectedDate], from [firstDayOfWeek] (1..7 an ISO day,
     * any other value the locale's first day).
     */
    fun weekDates(selectedDate: LocalDate, firstDayOfWeek: Int): List<LocalDate> {
        val start = selectedDate.with(TemporalAdjusters.previousOrSame(DateTimeUtils.resolveFirstDayOfWeekAsDow(firstDayOfWeek)))
        return (0L until 7L).map { start.plusDays(it) }
    }
}
