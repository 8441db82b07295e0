/*
 * Implements CalendarRepository mostly as one-to-one DAO calls. Two members adjust their input:
 * the provider count passes the enum's name, and id lookups are split into chunks. Members ending
 * in Once, and the plain getters, return a single snapshot, while the Flow members are observed
 * over time.
 */
package org.zenvira.kashcal.data.repository

import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.AccountProvider

/**
 * [CalendarRepository] over the calendars table. Each member hands on to the DAO.
 */
class CalendarRepositoryImpl(private val calendarsDao: CalendarsDao) : CalendarRepository {

    override suspend fun getAllCalendars(): List<Calendar> = calendarsDao.getAllOnce()

    override suspend fun getCalendarById(id: Long): Calendar? = calendarsDao.getById(id)

    override suspend fun getCalendarsForAccountOnce(accountId: Long): List<Calendar> =
        calendarsDao.getByAccountIdOnce(accountId)

    override fun getVisibleCalendarsFlow(): Flow<List<Calendar>> = calendarsDao.getVisibleCalendars()

    override suspend fun getEnabledCalendars(): List<Calendar> = calendarsDao.getEnabledCalendars()

    override suspend fun getCalendarByUrl(caldavUrl: String): Calendar? = calendarsDao.getByCaldavUrl(caldavUrl)

    /**
     * Stores the sync token and the ctag together in one DAO call.
     */
    override suspend fun updateSyncToken(calendarId: Long, syncToken: String, ctag: String) =
        calendarsDao.updateSyncToken(calendarId, syncToken, ctag)

    override suspend fun updateCtag(calendarId: Long, ctag: String) = calendarsDao.updateCtag(calendarId, ctag)

    override suspend fun markInitialPullDone(calendarId: Long) = calendarsDao.markInitialPullDone(calendarId)

    override suspend fun updateMetadata(calendarId: Long, color: Int?, displayName: String?, isReadOnly: Boolean?) =
        calendarsDao.updateMetadata(calendarId, color, displayName, isReadOnly)

    override suspend fun setVisibility(calendarId: Long, visible: Boolean) = calendarsDao.setVisible(calendarId, visible)

    override suspend fun updateAutoScheduleSupported(calendarId: Long, supported: Boolean?) =
        calendarsDao.updateAutoScheduleSupported(calendarId, supported)

    override suspend fun setAllVisible(accountId: Long, visible: Boolean) =
        calendarsDao.setVisibleForAccount(accountId, visible)

    override fun getAllCalendarsFlow(): Flow<List<Calendar>> = calendarsDao.getAll()

    override fun getCalendarsForAccountFlow(accountId: Long): Flow<List<Calendar>> = calendarsDao.getByAccountId(accountId)

    /** The provider is matched by its stored name, as `accounts.provider` holds it. */
    override fun getCalendarCountByProviderFlow(provider: AccountProvider): Flow<Int> =
        calendarsDao.getCalendarCountByProvider(provider.name)

    /**
     * Splits ids into chunks of 500 and queries each chunk in turn, joining the results in chunk
     * order. This keeps each query's bound parameters below SQLite's variable limit. An empty list
     * makes no query and returns an empty list. Example: 1,200 ids become three queries, of 500,
     * 500 and 200.
     */
    override suspend fun getCalendarsByIds(ids: List<Long>): List<Calendar> =
        ids.chunked(500).flatMap { calendarsDao.getByIds(it) }

    /**
     * Returns the id that the insert gives the new row.
     */
    override suspend fun createCalendar(calendar: Calendar): Long = calendarsDao.insert(calendar)

    override suspend fun updateCalendar(calendar: Calendar) = calendarsDao.update(calendar)

    override suspend fun deleteCalendar(calendarId: Long) = calendarsDao.deleteById(calendarId)
}
