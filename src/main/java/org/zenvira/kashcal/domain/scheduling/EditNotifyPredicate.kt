package org.zenvira.kashcal.domain.scheduling

import org.zenvira.kashcal.data.db.entity.Event

/**
 * Whether the "Notify attendees?" prompt should appear for an edit.
 *
 * Never for a create (no [old] event); always when an attendee was removed;
 * otherwise only when there are attendees and the edit either bumps SEQUENCE
 * (see [SequenceBumper.shouldBump]) or changes the attendee set.
 */
fun shouldNotifyAttendees(
    old: Event?,
    event: Event,
    attendeeCount: Int,
    attendeeSetChanged: Boolean = false,
    attendeeRemoved: Boolean = false
): Boolean {
    if (old == null) return false  // create: never prompt
    if (attendeeRemoved) return true  // remove: always prompt
    // Removal is checked before the count, so removing the last attendee still prompts.
    if (attendeeCount <= 0) return false
    // A bump or attendee-set change prompts only while attendees remain.
    return SequenceBumper.shouldBump(old, event) || attendeeSetChanged
}
