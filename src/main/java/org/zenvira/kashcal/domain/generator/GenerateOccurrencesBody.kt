package org.zenvira.kashcal.domain.generator

import android.util.Log
import org.zenvira.kashcal.data.db.entity.Event

/**
 * Generate occurrences for an event within a date range.
 *
 * Handles both recurring (RRULE) and non-recurring events.
 * Links to exception events are kept across regeneration.
 *
 * @param event The event to generate occurrences for
 * @param rangeStartMs Start of generation window (timestamp ms)
 * @param rangeEndMs End of generation window (timestamp ms)
 * @return Number of occurrences generated
 */
internal suspend fun OccurrenceGenerator.generateOccurrencesBody(
    event: Event,
    rangeStartMs: Long,
    rangeEndMs: Long,
): Int {
    // A recurring event's rows are about to be rewritten; report it before expanding.
    if (!event.rrule.isNullOrBlank()) {
        rowsRewritten(event.id)
    }
    // Get existing exception links BEFORE deletion (to preserve them)
    val existingOccurrences = occurrencesDao.getForEvent(event.id)
    // Keyed by start time. If two rows share one, associate keeps the last link.
    val exceptionLinks = existingOccurrences
        .filter { it.exceptionEventId != null }
        .associate {
            it.startTs to OccurrenceGenerator.ExceptionLinkData(it.exceptionEventId!!, it.isCancelled)
        }

    // A non-recurring event always yields one row, so only an RRULE expansion can come back empty.
    val occurrences = if (!event.rrule.isNullOrBlank()) {
        expandRRule(event, rangeStartMs, rangeEndMs)
    } else {
        // Non-recurring: create single occurrence
        listOf(createSingleOccurrence(event))
    }

    if (occurrences.isEmpty()) {
        // Fail-closed: never delete existing occurrences unless we have
        // valid replacements ready. An empty expansion is treated as
        // "preserve what we have" rather than "clear and regenerate".
        if (!event.rrule.isNullOrBlank()) {
            Log.w(
                "OccurrenceGenerator",
                "RRULE expansion returned empty for event ${event.id}, preserving existing ${existingOccurrences.size} occurrences",
            )
        }
        // Returns 0 here, leaving the old rows and their exception links untouched.
        return occurrences.size
    }

    // Clear existing and insert.
    occurrencesDao.deleteForEvent(event.id)
    // Links are restored only after the insert, since they are matched to rows by event id and
    // start time.
    occurrencesDao.insertAll(occurrences)

    // Restore exception links captured before deletion
    exceptionLinks.forEach { (occurrenceTs, exceptionInfo) ->
        restoreExceptionLink(event.id, occurrenceTs, exceptionInfo)
    }

    return occurrences.size
}
