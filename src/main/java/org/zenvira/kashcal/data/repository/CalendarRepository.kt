/*
 * Defines the contract for reading and changing stored calendar records, keyed by calendar id or
 * account id. Reads come in two forms: one-shot suspend calls, and Flow streams that callers
 * collect to observe the stored data. Writes cover sync bookkeeping, user settings, and create,
 * update and delete.
 */
package org.zenvira.kashcal.data.repository

import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.AccountProvider

/**
 * Repository for calendar metadata operations.
 */
interface CalendarRepository {

    // ==================== Queries ====================

    suspend fun getAllCalendars(): List<Calendar>
    /**
     * The nullable return means callers must handle an id that matches no calendar.
     */
    suspend fun getCalendarById(id: Long): Calendar?
    suspend fun getCalendarsForAccountOnce(accountId: Long): List<Calendar>
    fun getVisibleCalendarsFlow(): Flow<List<Calendar>>
    suspend fun getEnabledCalendars(): List<Calendar>
    suspend fun getCalendarByUrl(caldavUrl: String): Calendar?

    // ==================== Metadata Updates (Sync) ====================

    suspend fun updateSyncToken(calendarId: Long, syncToken: String, ctag: String)
    /**
     * Sets only the ctag, unlike updateSyncToken, which takes a sync token and a ctag together.
     */
    suspend fun updateCtag(calendarId: Long, ctag: String)
    suspend fun markInitialPullDone(calendarId: Long)

    // ==================== User Settings Updates ====================

    suspend fun updateMetadata(calendarId: Long, color: Int?, displayName: String?, isReadOnly: Boolean?)
    suspend fun setVisibility(calendarId: Long, visible: Boolean)
    /**
     * The parameter is a nullable Boolean, so callers can pass null as well as true or false.
     */
    suspend fun updateAutoScheduleSupported(calendarId: Long, supported: Boolean?)
    /**
     * Scoped by account id rather than calendar id.
     */
    suspend fun setAllVisible(accountId: Long, visible: Boolean)

    // ==================== Flows and Bulk Lookups ====================

    fun getAllCalendarsFlow(): Flow<List<Calendar>>
    /**
     * Flow counterpart of getCalendarsForAccountOnce.
     */
    fun getCalendarsForAccountFlow(accountId: Long): Flow<List<Calendar>>
    fun getCalendarCountByProviderFlow(provider: AccountProvider): Flow<Int>
    suspend fun getCalendarsByIds(ids: List<Long>): List<Calendar>

    // ==================== CRUD Operations ====================

    suspend fun createCalendar(calendar: Calendar): Long
    suspend fun updateCalendar(calendar: Calendar)
    suspend fun deleteCalendar(calendarId: Long)
}
