/*
 * Declares the calendar operations: lookups by id, account, CalDAV URL and provider; per-field
 * updates keyed by calendar id; and event counts. Many reads come in two forms, a Flow stream and
 * a suspend one-shot call, such as getByAccountId and getByAccountIdOnce. The count queries return
 * the CalendarEventCount and CalendarWithEventCount row shapes.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.AccountProvider

/**
 * The calendars table, with the members CalendarsDao_Impl implements.
 */
@Dao
interface CalendarsDao {
    suspend fun insert(calendar: Calendar): Long
    suspend fun upsert(calendar: Calendar): Long
    suspend fun update(calendar: Calendar)
    suspend fun delete(calendar: Calendar)
    suspend fun deleteById(id: Long)
    suspend fun deleteByAccountId(accountId: Long)
    fun getAll(): Flow<List<Calendar>>
    fun getByAccountId(accountId: Long): Flow<List<Calendar>>
    suspend fun getByAccountIdOnce(accountId: Long): List<Calendar>
    suspend fun getById(id: Long): Calendar?
    suspend fun getByIds(ids: List<Long>): List<Calendar>
    suspend fun getDefaultCalendar(accountId: Long): Calendar?
    suspend fun getAnyDefaultCalendar(): Calendar?
    suspend fun getNotificationMutedIds(): List<Long>
    suspend fun setDefaultCalendar(accountId: Long, calendarId: Long)
    fun getVisibleCalendars(): Flow<List<Calendar>>
    suspend fun getEnabledCalendars(): List<Calendar>
    suspend fun getByCaldavUrl(caldavUrl: String): Calendar?
    suspend fun updateCtag(id: Long, ctag: String?)
    /**
     * Has the same shape as AddressBookDao.updateSyncToken, whose implementation writes sync_token
     * and ctag together.
     */
    suspend fun updateSyncToken(id: Long, syncToken: String?, ctag: String?)
    suspend fun setVisible(id: Long, visible: Boolean)
    suspend fun setVisibleForAccount(accountId: Long, visible: Boolean)
    suspend fun setNotificationMuted(id: Long, muted: Boolean)
    suspend fun updateColor(id: Long, color: Int)
    suspend fun updateDisplayName(id: Long, displayName: String)
    suspend fun updateSortOrder(id: Long, sortOrder: Int)
    suspend fun updateMetadata(id: Long, color: Int?, displayName: String?, isReadOnly: Boolean?)
    suspend fun updateCaldavUrl(id: Long, caldavUrl: String)
    suspend fun updateAutoScheduleSupported(id: Long, supported: Boolean?)
    suspend fun markInitialPullDone(id: Long)
    suspend fun getAllOnce(): List<Calendar>
    /**
     * Takes the provider as a String, whereas getWithEventCountsByProvider takes an
     * AccountProvider, which Converters writes as its constant name.
     */
    fun getCalendarCountByProvider(provider: String): Flow<Int>
    fun getCalendarsByProvider(provider: String): Flow<List<Calendar>>
    /**
     * Each CalendarEventCount row pairs a calendar_id column with an event_count column.
     */
    fun getAllEventCounts(): Flow<List<CalendarEventCount>>
    /**
     * Each CalendarWithEventCount embeds all the Calendar columns and adds event_count.
     */
    fun getWithEventCountsByProvider(provider: AccountProvider): Flow<List<CalendarWithEventCount>>
}
