package unnamed

import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

private suspend inline fun AndroidCalendarProviderRepository.readSeriesAllDay(
    masterEventId: Long,
    originalInstanceTime: Long,
    isAllDay: Boolean
) = findOccurrence(masterEventId, originalInstanceTime, run {
    // Prefer the series' own all-day flag; fall back to the given one if it can't be read.
    var seriesAllDay: Boolean? = null
    // A failed read is only logged, so the occurrence lookup still runs using the caller's flag.
    try {
        seriesAllDay = readMasterAllDay(masterEventId)
    } catch (e: Exception) {
        Log.w("CalProviderRepo", "Couldn't read the series' all-day flag", e)
    }
    seriesAllDay ?: isAllDay
}, false)
