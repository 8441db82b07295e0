package unnamed

import android.content.res.Resources
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import org.zenvira.kashcal.R

/** Reads contact dates and turns them into the values of yearly all-day events. */
object DateCodec {
    /** A year for dates without one: a leap year, so 29 February has a first occurrence. */
    private const val NO_YEAR = 2000

    /**
     * `yyyy-MM-dd` or, without a year, `--MM-dd` (the forms the contacts provider stores);
     * anything else, or an impossible date, is null.
     */
    @JvmStatic
    fun parseDate(value: String?): ContactDate? {
        val match = Regex("""^(\d{4}|-)-(\d{2})-(\d{2})""").find(value?.trim() ?: return null) ?: return null
        val (y, m, d) = match.destructured
        val year = y.toIntOrNull()
        return runCatching {
            LocalDate.of(year ?: NO_YEAR, m.toInt(), d.toInt())
            ContactDate(m.toInt(), d.toInt(), year)
        }.getOrNull()
    }

    /** UTC midnight of the date in [year] (or a leap year when unknown), where the yearly event starts. */
    @JvmStatic
    fun toUtcMidnight(month: Int, day: Int, year: Int?): Long =
        LocalDate.of(year ?: NO_YEAR, month, day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /** A reminder [minutes] before the day starts, as the event's trigger duration. */
    @JvmStatic
    fun formatReminder(minutes: Int): String =
        if (minutes > 0 && minutes % 1440 == 0) "-P${minutes / 1440}D" else "-PT${minutes}M"

    /** The age [date] (UTC millis of the day) gives for someone born, or married, in [year]. */
    @JvmStatic
    fun computeAge(year: Int, date: Long): Int =
        Instant.ofEpochMilli(date).atZone(ZoneOffset.UTC).year - year

    /** The age in words for a contact event's title ("30 years"). */
    @JvmStatic
    fun formatAge(resources: Resources, age: Int): String =
        resources.getQuantityString(R.plurals.time_years, age, age)
}
