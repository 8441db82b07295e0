/*
 * Parses an RRULE into a RecurrenceChoice, lets the user edit that choice, and writes it back with
 * toRrule. The picker keeps no choice of its own: each control builds a changed copy and sends its
 * rule out through onChange, and the screen follows only when the caller passes that rule back,
 * since the parse is remembered per rule string. Parts the picker does not edit ride along in
 * otherParts and are written back between the edited parts and the end condition.
 */
package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.rrule.EndCondition
import org.zenvira.kashcal.domain.rrule.FrequencyOption
import org.zenvira.kashcal.domain.rrule.MonthlyPattern
import org.zenvira.kashcal.util.DateTimeUtils

/*
 * The event form's recurrence picker (RecurrencePickerKt):
 * how often the event repeats, every how many days/weeks/months/years, on which weekdays, on which
 * day of the month, and when it ends. The picker edits the form's RRULE and keeps the rule's parts
 * it does not show as they were written.
 */

/** What the recurrence picker reads from an RRULE: the parts it edits, and the others as written. */
data class RecurrenceChoice(
    val frequency: FrequencyOption,
    val interval: Int = 1,
    val weekdays: Set<DayOfWeek> = emptySet(),
    val monthlyPattern: MonthlyPattern = MonthlyPattern.SameDay,
    val end: EndCondition = EndCondition.Never,
    val otherParts: List<String> = emptyList(),
)

private val RRULE_DAYS = mapOf(
    "MO" to DayOfWeek.MONDAY, "TU" to DayOfWeek.TUESDAY, "WE" to DayOfWeek.WEDNESDAY, "TH" to DayOfWeek.THURSDAY,
    "FR" to DayOfWeek.FRIDAY, "SA" to DayOfWeek.SATURDAY, "SU" to DayOfWeek.SUNDAY,
)

/**
 * The first two letters of the name, e.g. MONDAY gives MO: the same keys as RRULE_DAYS, so a rule
 * that toRrule writes parses back.
 */
private fun DayOfWeek.code(): String = name.take(2)

/** [rrule] as the picker shows it; a rule of another frequency (HOURLY, ...) or none reads as [FrequencyOption.NONE]. */
fun parseRecurrence(rrule: String?): RecurrenceChoice {
    /**
     * A null or blank rule is no recurrence, with nothing kept.
     */
    if (rrule.isNullOrBlank()) return RecurrenceChoice(FrequencyOption.NONE)
    /**
     * Drops a leading "RRULE:", splits on ';', skips empty pieces and pairs the upper-cased key
     * with the value as written; a piece without '=' gets an empty value.
     */
    val parts = rrule.removePrefix("RRULE:").split(';').filter { it.isNotBlank() }.map {
        it.substringBefore('=').uppercase() to it.substringAfter('=', "")
    }
    /**
     * NONE is skipped, its freq being null; a missing FREQ, or one that no option has, keeps the
     * whole input as the single other part.
     */
    val frequency = FrequencyOption.entries.firstOrNull { it.freq != null && it.freq == parts.firstOrNull { p -> p.first == "FREQ" }?.second?.uppercase() }
        ?: return RecurrenceChoice(FrequencyOption.NONE, otherParts = listOf(rrule))
    var choice = RecurrenceChoice(frequency)
    val other = mutableListOf<String>()
    for ((key, value) in parts) {
        // Later keys overwrite earlier ones. An INTERVAL that is not a number or is below 1 reads
        // as 1, and a COUNT that is not a number reads as Never; UNTIL stays raw text.
        when (key) {
            "FREQ" -> {}
            "INTERVAL" -> choice = choice.copy(interval = value.toIntOrNull()?.takeIf { it >= 1 } ?: 1)
            "COUNT" -> choice = choice.copy(end = value.toIntOrNull()?.let { EndCondition.Count(it) } ?: EndCondition.Never)
            "UNTIL" -> choice = choice.copy(end = EndCondition.Until(value))
            "BYDAY" -> {
                val days = value.split(',').map { it.trim().uppercase() }
                // Set only for exactly one token made of a one-digit ordinal and two letters, e.g.
                // "-1SU" gives groups -1 and SU.
                val single = days.singleOrNull()?.let { Regex("([+-]?\\d)([A-Z]{2})").matchEntire(it) }
                // So a monthly "-1SU" becomes the last Sunday and "2TU" the second Tuesday,
                // provided the letters are a known day.
                if (frequency == FrequencyOption.MONTHLY && single != null && RRULE_DAYS[single.groupValues[2]] != null) {
                    choice = choice.copy(monthlyPattern = MonthlyPattern.NthWeekday(single.groupValues[1].toInt(), RRULE_DAYS.getValue(single.groupValues[2])))
                } else if (frequency == FrequencyOption.WEEKLY && days.all { it in RRULE_DAYS }) {
                    // A weekly rule keeps its days only when every token is a plain day code, e.g.
                    // "MO,WE".
                    choice = choice.copy(weekdays = days.map { RRULE_DAYS.getValue(it) }.toSet())
                } else {
                    // Any other BYDAY (daily or yearly rules, monthly lists, weekly tokens with an
                    // ordinal) is kept as written.
                    other += "$key=$value"
                }
            }
            else -> other += "$key=$value"
        }
    }
    return choice.copy(otherParts = other)
}

/** The RRULE of [choice]: none for [FrequencyOption.NONE]. */
fun RecurrenceChoice.toRrule(): String? {
    val freq = frequency.freq ?: return null
    val parts = mutableListOf("FREQ=$freq")
    // An interval of 1 is the default and is not written.
    if (interval > 1) parts += "INTERVAL=$interval"
    // Days are written Monday first, whatever the picker's first weekday, e.g. {FRIDAY, MONDAY}
    // gives BYDAY=MO,FR; an empty set writes no BYDAY.
    if (frequency == FrequencyOption.WEEKLY && weekdays.isNotEmpty()) {
        parts += "BYDAY=" + weekdays.sorted().joinToString(",") { it.code() }
    }
    val pattern = monthlyPattern
    // SameDay writes no BYDAY, leaving the day of the month to the event's start.
    if (frequency == FrequencyOption.MONTHLY && pattern is MonthlyPattern.NthWeekday) {
        parts += "BYDAY=${pattern.ordinal}${pattern.day.code()}"
    }
    parts += otherParts
    // The end goes last, e.g. FREQ=WEEKLY;INTERVAL=2;BYDAY=MO;COUNT=5; the output carries no
    // "RRULE:" prefix.
    when (val e = end) {
        is EndCondition.Count -> parts += "COUNT=${e.count}"
        is EndCondition.Until -> parts += "UNTIL=${e.until}"
        EndCondition.Never -> {}
    }
    return parts.joinToString(";")
}

/** The [start] day's weekday of the month as a monthly rule names it: 1..4, or -1 for a fifth (the last). */
fun nthWeekdayOf(start: LocalDate): MonthlyPattern.NthWeekday {
    // Days 1-7 give 1, days 8-14 give 2, and so on; the 30th gives 29 / 7 + 1 = 5, which is
    // written as -1, the last such weekday. A fourth stays 4 even when it is also the last.
    val ordinal = (start.dayOfMonth - 1) / 7 + 1
    return MonthlyPattern.NthWeekday(if (ordinal > 4) -1 else ordinal, start.dayOfWeek)
}

/** [pattern] as the monthly day choice, replacing the day parts the rule held as written. */
private fun RecurrenceChoice.withMonthlyPattern(pattern: MonthlyPattern): RecurrenceChoice = copy(
    monthlyPattern = pattern,
    otherParts = otherParts.filterNot { it.substringBefore('=') in setOf("BYDAY", "BYMONTHDAY", "BYSETPOS") },
)

@Composable
private fun frequencyLabel(option: FrequencyOption): String = stringResource(
    when (option) {
        FrequencyOption.NONE -> R.string.recurrence_none
        FrequencyOption.DAILY -> R.string.recurrence_daily
        FrequencyOption.WEEKLY -> R.string.recurrence_weekly
        FrequencyOption.MONTHLY -> R.string.recurrence_monthly
        FrequencyOption.YEARLY -> R.string.recurrence_yearly
    }
)

/**
 * The unit word in its plural for [count]; DAILY and NONE take days.
 */
@Composable
private fun unitLabel(option: FrequencyOption, count: Int): String = when (option) {
    FrequencyOption.WEEKLY -> pluralStringResource(R.plurals.recurrence_unit_weeks, count)
    FrequencyOption.MONTHLY -> pluralStringResource(R.plurals.recurrence_unit_months, count)
    FrequencyOption.YEARLY -> pluralStringResource(R.plurals.recurrence_unit_years, count)
    else -> pluralStringResource(R.plurals.recurrence_unit_days, count)
}

/** The form's one-line summary of [rrule]: its frequency, or "Every 2 weeks". */
@Composable
fun recurrenceSummary(rrule: String?): String {
    val choice = parseRecurrence(rrule)
    // Only frequency and interval are summarised: interval 2 on a weekly rule gives the "every n"
    // text with 2 and the weeks plural; a missing or unknown rule shows the none label.
    return if (choice.interval > 1) stringResource(R.string.recurrence_every_n, choice.interval, unitLabel(choice.frequency, choice.interval))
    else frequencyLabel(choice.frequency)
}

/**
 * The whole row is the click target; the RadioButton takes no click of its own.
 */
@Composable
private fun ChoiceRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().selectable(selected, role = Role.RadioButton, onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = null)
        Text(label, Modifier.padding(start = 8.dp))
    }
}

/** A positive number field (interval, count) that commits only values of 1..[RECURRENCE_INTERVAL_MAX]. */
@Composable
private fun NumberField(value: Int, onValue: (Int) -> Unit) {
    // Reset whenever [value] changes; typed text that commits nothing, such as an empty field or a
    // number above the maximum, stays on screen meanwhile.
    var text by remember(value) { mutableStateOf(numberText(value)) }
    OutlinedTextField(
        value = text,
        onValueChange = { edited ->
            if (acceptsNumberEdit(text, edited)) {
                text = stripLeadingZeros(edited)
                // Only a number that positiveNumberOrNull gives, up to RECURRENCE_INTERVAL_MAX,
                // reaches [onValue].
                positiveNumberOrNull(text)?.takeIf { it <= RECURRENCE_INTERVAL_MAX }?.let(onValue)
            }
        },
        modifier = Modifier.width(88.dp),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
}

/**
 * The recurrence picker: [rrule] is the form's rule, [start] the event's first day (its weekday and
 * day of month seed the weekly and monthly choices); [onChange] gets the new rule, or null for none.
 */
@Composable
fun RecurrencePicker(
    rrule: String?,
    start: LocalDate,
    firstDayOfWeek: Int,
    onChange: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val choice = remember(rrule) { parseRecurrence(rrule) }
    val update = { next: RecurrenceChoice -> onChange(next.toRrule()) }
    val locale = LocalLocale.current.platformLocale
    Column(modifier) {
        FrequencyOption.entries.forEach { option ->
            ChoiceRow(frequencyLabel(option), choice.frequency == option) {
                // A new frequency starts from its plain rule; the end condition carries over.
                if (option != choice.frequency) update(RecurrenceChoice(option, end = choice.end))
            }
        }
        // With no recurrence, only the frequency rows show.
        if (choice.frequency == FrequencyOption.NONE) return@Column
        Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.recurrence_every))
            NumberField(choice.interval) { update(choice.copy(interval = it)) }
            Text(unitLabel(choice.frequency, choice.interval))
        }
        if (choice.frequency == FrequencyOption.WEEKLY) {
            // With no weekdays in the rule, the start's weekday shows as chosen, yet no BYDAY is
            // written until a chip is tapped; e.g. starting on a Wednesday and tapping Friday
            // writes BYDAY=WE,FR.
            val selected = choice.weekdays.ifEmpty { setOf(start.dayOfWeek) }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Only the chips' order depends on [firstDayOfWeek].
                DateTimeUtils.getOrderedDaysOfWeek(firstDayOfWeek).forEach { day ->
                    FilterChip(
                        selected = day in selected,
                        onClick = {
                            // The last selected day stays: a weekly rule falls on one day at least.
                            val next = if (day in selected) selected - day else selected + day
                            if (next.isNotEmpty()) update(choice.copy(weekdays = next))
                        },
                        label = { Text(day.getDisplayName(TextStyle.SHORT, locale)) }
                    )
                }
            }
        }
        if (choice.frequency == FrequencyOption.MONTHLY) {
            // Derived from [start], so the nth-weekday row is labelled with the start's weekday
            // and picking it writes that one, whatever nth weekday the rule held.
            val nth = nthWeekdayOf(start)
            // Ordinals 1..4 index 0..3 and -1 indexes 4, so the array needs five entries.
            val ordinals = stringArrayResource(R.array.recurrence_ordinals)
            ChoiceRow(stringResource(R.string.recurrence_monthly_on_day, start.dayOfMonth), choice.monthlyPattern == MonthlyPattern.SameDay) {
                update(choice.withMonthlyPattern(MonthlyPattern.SameDay))
            }
            ChoiceRow(
                stringResource(R.string.recurrence_monthly_on_weekday, ordinals[if (nth.ordinal < 0) 4 else nth.ordinal - 1], nth.day.getDisplayName(TextStyle.FULL, locale)),
                choice.monthlyPattern is MonthlyPattern.NthWeekday
            ) { update(choice.withMonthlyPattern(nth)) }
        }
        // Never drops a COUNT or UNTIL end.
        ChoiceRow(stringResource(R.string.recurrence_end_never), choice.end == EndCondition.Never) {
            update(choice.copy(end = EndCondition.Never))
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val count = (choice.end as? EndCondition.Count)?.count
            // Choosing "after" starts at 10 occurrences; tapping it again keeps the current count.
            Row(Modifier.selectable(count != null, role = Role.RadioButton) { if (count == null) update(choice.copy(end = EndCondition.Count(10))) },
                verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = count != null, onClick = null)
                Text(stringResource(R.string.recurrence_end_after), Modifier.padding(start = 8.dp))
            }
            if (count != null) {
                NumberField(count) { update(choice.copy(end = EndCondition.Count(it))) }
                Text(stringResource(R.string.recurrence_end_occurrences))
            }
        }
        (choice.end as? EndCondition.Until)?.let { until ->
            ChoiceRow(stringResource(R.string.recurrence_end_until, until.until.take(8)), true) {}
        }
    }
}
