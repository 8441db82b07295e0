package org.zenvira.kashcal.sync.session

import kotlinx.serialization.Serializable

/**
 * One sync run of one calendar, as the sync history and the debug report show it.
 */
@Serializable
data class SyncSession(
    val id: String,
    val calendarName: String,
    val startedAt: Long,
    val durationMs: Long,
    val type: SyncType,
    val status: SyncStatus,
    val eventsPushed: Int = 0,
    val eventsPulled: Int = 0,
    val eventsDeleted: Int = 0,
    val conflicts: Int = 0,
    val errorType: ErrorType? = null,
    val errorStage: String? = null,
    val errorMessage: String? = null,
    val warnings: List<String>? = null,
)
