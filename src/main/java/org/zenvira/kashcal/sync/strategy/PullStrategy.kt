package org.zenvira.kashcal.sync.strategy

import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus

const val PULL_SYNTHETIC_MASTER_EXTRA_KEY = "X-KASHCAL-SYNTHETIC-MASTER"

/**
 * Only the exact string "true" counts, and a null map gives false.
 */
fun Event.isPullSyntheticMaster(): Boolean =
    extraProperties?.get(PULL_SYNTHETIC_MASTER_EXTRA_KEY) == "true"

internal fun synthesizeMasterForOrphanException(
    uid: String,
    calendarId: Long,
    recurrenceIdMs: Long,
    placeholderTitle: String
): Event {
    val now = System.currentTimeMillis()
    // Zero-length cancelled placeholder at the exception's recurrence time, flagged so
    // isPullSyntheticMaster can tell it from a real master.
    return Event(
        uid = uid,
        caldavUrl = uid,
        calendarId = calendarId,
        title = placeholderTitle,
        startTs = recurrenceIdMs,
        endTs = recurrenceIdMs,
        status = "CANCELLED",
        syncStatus = SyncStatus.SYNCED,
        extraProperties = mapOf(PULL_SYNTHETIC_MASTER_EXTRA_KEY to "true"),
        createdAt = now
    )
}
