package org.zenvira.kashcal.domain.model

import org.zenvira.kashcal.data.db.entity.Event

/**
 * The seed for duplicating `this` event. A non-null [occurrenceTs] re-anchors the copy onto
 * that occurrence only for a recurring, non-exception event; otherwise the event's own start
 * is used. The duration is kept and rdate/exdate are cleared. The rrule is dropped for
 * exceptions and when the target start is one of the event's rdate entries.
 */
internal fun Event.toEventForDuplicate(occurrenceTs: Long?): Event {
    val targetStart = occurrenceTs?.let { if (rrule != null && !isException) it else null }
        ?: this@toEventForDuplicate.startTs
    // Duplicating the event's own start keeps the rrule even if that start is also listed in
    // rdate. Entries that don't parse as Long never match.
    val consumedByRdate = targetStart != this@toEventForDuplicate.startTs && rdate
        ?.split(",")
        ?.any { it.trim().toLongOrNull() == targetStart } == true
    return copy(
        startTs = targetStart,
        endTs = targetStart + (this@toEventForDuplicate.endTs - this@toEventForDuplicate.startTs),
        rdate = null,
        exdate = null,
        rrule = if (this@toEventForDuplicate.isException || consumedByRdate) null else this@toEventForDuplicate.rrule
    )
}
