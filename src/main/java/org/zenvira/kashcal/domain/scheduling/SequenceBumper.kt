package org.zenvira.kashcal.domain.scheduling

import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.util.RruleUtils

/**
 * Decides when an edit bumps SEQUENCE.
 *
 * An edit bumps (+1) when it reschedules (start, end, all-day, duration or
 * recurrence change), cancels the event, or changes the trimmed title or
 * location. Otherwise the sequence is kept.
 */
object SequenceBumper {

    private const val STATUS_CANCELLED = "CANCELLED"

    /**
     * Adds one to the edited event's sequence, not the old one; e.g. 3 with a title change gives
     * 4.
     */
    fun nextSequence(old: Event, event: Event): Int =
        if (shouldBump(old, event)) event.sequence + 1 else event.sequence

    fun reschedules(old: Event, event: Event): Boolean {
        val scheduleFieldsChanged =
            old.startTs != event.startTs || old.endTs != event.endTs ||
                    old.isAllDay != event.isAllDay || old.duration != event.duration
        // RRULEs compare through RruleUtils.rrulesEquivalent, not string equality; RDATE and
        // EXDATE compare as-is.
        val recurrenceChanged =
            !RruleUtils.rrulesEquivalent(old.rrule, event.rrule) ||
                    old.rdate != event.rdate || old.exdate != event.exdate

        return scheduleFieldsChanged || recurrenceChanged
    }

    fun shouldBump(old: Event, event: Event): Boolean {
        // Only entering CANCELLED bumps; un-cancelling or editing a cancelled event does not bump
        // by status alone.
        val statusTransitionToCancelled =
            old.status != STATUS_CANCELLED && event.status == STATUS_CANCELLED
        // Null and whitespace-only locations both become empty here, so swapping one for the other
        // never bumps.
        return reschedules(old, event) ||
            statusTransitionToCancelled ||
            old.title.trim() != event.title.trim() ||
            old.location.orEmpty().trim() != event.location.orEmpty().trim()
    }
}
