package org.zenvira.kashcal.data.contacts

import android.content.ContentResolver
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import unnamed.BirthdayEventSync
import unnamed.CalendarSettings

/**
 * The contact birthday calendar: yearly all-day events made from the contacts' birthday dates
 * ([BirthdayEventSync] with the birthdays settings).
 */
@Singleton
class ContactBirthdayRepository @Inject constructor(
    accountRepository: AccountRepository,
    calendarsDao: CalendarsDao,
    eventsDao: EventsDao,
    occurrenceGenerator: OccurrenceGenerator,
    reminderScheduler: ReminderScheduler,
    eventReader: EventReader,
    contentResolver: ContentResolver,
    dataStore: KashCalDataStore,
    @ApplicationContext context: Context,
) : BirthdayEventSync(
    accountRepository, calendarsDao, eventsDao, occurrenceGenerator, reminderScheduler, eventReader,
    contentResolver, dataStore, CalendarSettings.BIRTHDAYS, context,
) {
    /** Birthdays have their own reminder setting. */
    override suspend fun fetchAnniversaryReminder(): Int = kashCalDataStore.birthdayReminder.first()
}
