package org.zenvira.kashcal.domain.changes

import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.model.ChangedField

/**
 * One recent change as the "what's new" list and the change notification show it: the stored
 * row with its calendar's name and colour.
 */
data class RecentChangeItem(
    val id: Long,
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
    val detectedAt: Long,
    val changedFields: Set<ChangedField>,
    val previousStartTs: Long?,
    val previousIsAllDay: Boolean?,
    val calendarName: String,
    val calendarColor: Int,
)
