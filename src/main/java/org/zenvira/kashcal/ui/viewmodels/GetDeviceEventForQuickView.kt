package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * `getDeviceEventForQuickView` core: convert the occurrence timestamp to its
 * timed and all-day day codes, read the grouped display events over that range,
 * flatten them and find the device event matching both `eventId` and
 * `startTs == occurrenceTs`. Returns null on any failure.
 */
internal suspend fun HomeViewModel.getDeviceEventForQuickView(
    occurrenceTs: Long, eventId: Long,
): DisplayEvent.Device? = try {
    // Day codes for the occurrence, read as timed and as all-day
    val startDay = DateTimeUtils.eventTsToDayCode(occurrenceTs, false)
    val endDay = DateTimeUtils.eventTsToDayCode(occurrenceTs, true)

    // The two readings can land on different days, so they are ordered into a valid range, e.g.
    // codes 20 and 19 give 19..20.
    val start = minOf(startDay, endDay)
    val end = maxOf(startDay, endDay)
    val grouped = displayEventRepository.getDisplayEventsGroupedByDayOnce(start, end)
    // startTs must equal occurrenceTs exactly, which separates occurrences that share one eventId.
    grouped.values.flatten()
        .filterIsInstance<DisplayEvent.Device>()
        .find { it.instance.eventId == eventId && it.startTs == occurrenceTs }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // Any other exception, including from the repository read, is logged and yields null.
    Log.e("HomeViewModel", "Failed to get device event for quick view: eventId=$eventId, occurrenceTs=$occurrenceTs", e)
    null
}
