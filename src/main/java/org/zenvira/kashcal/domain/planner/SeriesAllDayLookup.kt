package org.zenvira.kashcal.domain.planner

import android.util.Log
import java.util.concurrent.CancellationException
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.reader.EventReader

/**
 * Returns `occurrence.eventId -> series.isAllDay` ([Event.isAllDay]) for CHANGED room
 * occurrences only. Missing ids are absent. Soft-degrades to an EMPTY map on failure.
 */
internal suspend fun EventReader.lookUpRoomSeriesAllDay(
    events: Iterable<DisplayEvent>,
): Map<Long, Boolean> {
    // distinct() keeps each series id requested once even when several occurrences share it.
    val occurrences = events.filterIsInstance<DisplayEvent.Room>()
        .filter { isChangedOccurrence(it) }
        .map { it.occurrence.eventId }
        .distinct()
    // Skips the read entirely when no changed occurrences exist.
    if (occurrences.isEmpty()) return emptyMap()
    return try {
        val series = getEventsByIds(occurrences)
        // Ids the reader does not return stay absent, so callers must treat a missing key as
        // unknown.
        series.mapValues { (_, event) -> event.isAllDay }.toMap()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not swallowed by the generic catch below.
        throw e
    } catch (e: Exception) {
        // Soft-degrade: a failed look-up yields an empty map, same as no series.
        Log.w(TAG, "Series look-up failed: ${e.javaClass.simpleName}")
        emptyMap()
    }
}

private const val TAG = "SeriesAllDayLookup"

/** The form the planner's collector and the print view model call it in: the reader as first argument. */
@JvmName("lookUpRoomSeriesAllDayOf")
internal suspend fun lookUpRoomSeriesAllDay(reader: EventReader, events: Iterable<DisplayEvent>): Map<Long, Boolean> =
    reader.lookUpRoomSeriesAllDay(events)

/** The planner collector's form: the day map's events as the untyped list `CollectionUtils.toArrayList` copies them into. */
@JvmName("lookUpRoomSeriesAllDayOfItems")
internal suspend fun lookUpRoomSeriesAllDay(reader: EventReader, events: ArrayList<Any?>): Map<Long, Boolean> =
    reader.lookUpRoomSeriesAllDay(events.filterIsInstance<DisplayEvent>())
