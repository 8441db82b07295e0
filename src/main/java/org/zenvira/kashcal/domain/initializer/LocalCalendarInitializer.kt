package org.zenvira.kashcal.domain.initializer

import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.coordinator.KashCalResult
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.error.CalendarError

/**
 * Makes sure the on-device ("local") account and its default calendar exist, and deletes local
 * calendars. The default local calendar is the one at `local://default`, as the calendar lists
 * recognise it.
 */
class LocalCalendarInitializer(private val database: KashCalDatabase) {

    /** Returns the id of the default local calendar, creating the local account and calendar first if needed. */
    suspend fun ensureLocalCalendarExists(): Long = database.runInTransaction {
        val accounts = database.accountsDao()
        val calendars = database.calendarsDao()
        val account = accounts.getByProvider(AccountProvider.LOCAL).firstOrNull()
        val accountId = account?.id ?: accounts.insert(
            Account(provider = AccountProvider.LOCAL, email = LOCAL_EMAIL, displayName = LOCAL_NAME)
        )
        calendars.getByCaldavUrl(DEFAULT_URL)?.id ?: calendars.insert(
            Calendar(
                accountId = accountId,
                caldavUrl = DEFAULT_URL,
                displayName = LOCAL_NAME,
                color = DEFAULT_COLOR,
                isDefault = true,
                initialPullDone = true,
            )
        )
    }

    suspend fun getLocalCalendarId(): Long = ensureLocalCalendarExists()

    /**
     * Deletes local calendar [calendarId] with its events; returns how many events it held. The
     * default local calendar and calendars of other accounts are refused.
     */
    suspend fun deleteCalendar(calendarId: Long): KashCalResult<Int> = database.runInTransaction {
        val calendar = database.calendarsDao().getById(calendarId)
            ?: return@runInTransaction KashCalResult.Error(CalendarError.Unknown("Calendar not found"))
        val account = database.accountsDao().getById(calendar.accountId)
        if (account?.provider != AccountProvider.LOCAL || calendar.caldavUrl == DEFAULT_URL) {
            return@runInTransaction KashCalResult.Error(CalendarError.Unknown("Only added local calendars can be deleted"))
        }
        val count = database.eventsDao().countUserEventsInCalendar(calendarId)
        database.occurrencesDao().deleteForCalendar(calendarId)
        database.eventsDao().deleteByCalendarId(calendarId)
        database.calendarsDao().deleteById(calendarId)
        KashCalResult.Success(count)
    }

    companion object {
        const val DEFAULT_URL = "local://default"
        private const val LOCAL_EMAIL = "local"
        private const val LOCAL_NAME = "Local"
        private const val DEFAULT_COLOR = 0xFF1E88E5.toInt()
    }
}
