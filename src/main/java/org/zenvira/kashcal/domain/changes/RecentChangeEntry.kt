package org.zenvira.kashcal.domain.changes

import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.model.ChangedField

/**
 * A change as the sync snackbar message takes it: a [RecentChangeItem] without its row id,
 * calendar name and detection time.
 */
data class RecentChangeEntry(
    val calendarId: Long,
    val eventUid: String,
    val instanceTs: Long,
    val eventId: Long?,
    val changeType: ChangeType,
    val title: String,
    val startTs: Long,
    val endTs: Long,
    val isAllDay: Boolean,
    val isRecurring: Boolean,
    val changedFields: Set<ChangedField>,
    val previousStartTs: Long?,
    val previousIsAllDay: Boolean?,
)
