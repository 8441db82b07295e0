package org.zenvira.kashcal.data.db.entity

import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.model.ChangedField

/**
 * A single detected change to an event instance.
 */
data class RecentChange(
    val id: Long = 0,

    /** Calendar the event belongs to. */
    val calendarId: Long,

    /** Master event UID (links series). */
    val eventUid: String,

    /** Occurrence timestamp (ms since epoch). Identifies the instance. */
    val instanceTs: Long,

    /** Id of the changed event, or null when there is none. */
    val eventId: Long?,

    /** Type of change. */
    val changeType: ChangeType,

    val title: String,
    val startTs: Long,
    val endTs: Long,
    val isAllDay: Boolean,
    val isRecurring: Boolean,

    /** When the change was detected (ms since epoch). */
    val detectedAt: Long,

    /** Fields that changed. */
    val changedFields: Set<ChangedField> = emptySet(),

    /** Previous start timestamp (ms since epoch), or null. */
    val previousStartTs: Long? = null,

    /** Previous all-day flag, or null. */
    val previousIsAllDay: Boolean? = null,

    /** When this change was dismissed (ms since epoch). Null = active. */
    val dismissedAt: Long? = null,
)
