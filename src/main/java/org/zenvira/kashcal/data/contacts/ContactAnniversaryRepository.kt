package org.zenvira.kashcal.data.contacts

import android.content.ContentResolver
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler

/**
 * The class the first commit lacks, written from the constructor its bindings call
 * (the contacts provider through [contentResolver], the calendar DAOs, occurrences and reminders
 * for the contact anniversary calendar). No caller in the first commit calls a member of it yet (the
 * contact event manager and worker that would are not in it), so it declares none.
 */
@Singleton
class ContactAnniversaryRepository @Inject constructor(
    private val accountRepository: AccountRepository,
    private val calendarsDao: CalendarsDao,
    private val eventsDao: EventsDao,
    private val occurrenceGenerator: OccurrenceGenerator,
    private val reminderScheduler: ReminderScheduler,
    private val eventReader: EventReader,
    private val contentResolver: ContentResolver,
    private val dataStore: KashCalDataStore,
    @ApplicationContext private val context: Context,
)
