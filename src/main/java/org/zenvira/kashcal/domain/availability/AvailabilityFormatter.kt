/*
 * Turns a list of free blocks into shareable text. Blocks are grouped by the local date of their
 * start in the device's time zone, and each day becomes one line, with its time ranges joined by
 * commas.
 */
package org.zenvira.kashcal.domain.availability

import android.text.format.DateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * Writes free blocks as the text that is shared or copied, one line a day
 * ("Mon, Dec 15: 9:00 – 11:00, 14:00 – 17:00").
 */
class AvailabilityFormatter @Inject constructor() {

    fun format(blocks: List<FreeBlock>, locale: Locale, timePattern: String): String {
        val zone = ZoneId.systemDefault()
        // The day label uses the locale's best pattern for weekday, month and day, so field order
        // and punctuation follow the locale.
        val dayFormat = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEMMMd"), locale)
        // timePattern comes from the caller, for example a 24-hour "H:mm" or a 12-hour "h:mm a".
        val timeFormat = DateTimeFormatter.ofPattern(timePattern, locale)
        // groupBy keeps the order in which days first appear, so lines and ranges follow the input
        // order. A block that ends after midnight stays on its start day's line. An empty list
        // gives an empty string.
        return blocks.groupBy { Instant.ofEpochMilli(it.startTs).atZone(zone).toLocalDate() }.entries
            .joinToString("\n") { (day, dayBlocks) ->
                dayFormat.format(day) + ": " + dayBlocks.joinToString(", ") {
                    timeFormat.format(Instant.ofEpochMilli(it.startTs).atZone(zone)) + " – " +
                        timeFormat.format(Instant.ofEpochMilli(it.endTs).atZone(zone))
                }
            }
    }
}
