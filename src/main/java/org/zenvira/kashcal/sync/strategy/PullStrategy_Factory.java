/*
 * Builds PullStrategy objects from ten providers: a database, calendar and account repositories,
 * event and attendee DAOs, an occurrence generator, default CalDavQuirks, a data store, an invite
 * notifier and a reminder scheduler. create passes the providers to the private constructor, which
 * keeps them for the factory's life. Each get draws one value from each provider in field order,
 * casts it to the matching parameter type, and hands all ten to newInstance, which calls the
 * constructor. Nothing is cached, so every get yields a new PullStrategy.
 */
package org.zenvira.kashcal.sync.strategy;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.AttendeesDao;
import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.data.repository.CalendarRepository;
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.sync.notification.InviteNotifier;
import org.zenvira.kashcal.sync.quirks.CalDavQuirks;

import unnamed.Provider;

public final class PullStrategy_Factory implements Provider {
  private final Provider databaseProvider;

  private final Provider calendarRepositoryProvider;

  private final Provider eventsDaoProvider;

  private final Provider attendeesDaoProvider;

  private final Provider occurrenceGeneratorProvider;

  /**
   * Whatever this provider returns is cast to CalDavQuirks and passed as the defaultQuirks
   * argument.
   */
  private final Provider defaultQuirksProvider;

  private final Provider dataStoreProvider;

  private final Provider inviteNotifierProvider;

  private final Provider accountRepositoryProvider;

  /**
   * This field comes last in every argument list, so it is the last provider queried in get.
   */
  private final Provider reminderSchedulerProvider;

  /**
   * All ten Provider parameters share one raw type. A call to create with the arguments out of
   * order still compiles and only fails once get runs.
   */
  private PullStrategy_Factory(Provider databaseProvider,
      Provider calendarRepositoryProvider,
      Provider eventsDaoProvider, Provider attendeesDaoProvider,
      Provider occurrenceGeneratorProvider,
      Provider defaultQuirksProvider, Provider dataStoreProvider,
      Provider inviteNotifierProvider,
      Provider accountRepositoryProvider,
      Provider reminderSchedulerProvider) {
    this.databaseProvider = databaseProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.attendeesDaoProvider = attendeesDaoProvider;
    this.occurrenceGeneratorProvider = occurrenceGeneratorProvider;
    this.defaultQuirksProvider = defaultQuirksProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.inviteNotifierProvider = inviteNotifierProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public PullStrategy get() {
    // Ten providers are queried on each call, left to right. A ClassCastException or a throwing
    // provider ends the call before the constructor runs, so no PullStrategy is built.
    return newInstance((KashCalDatabase) databaseProvider.get(), (CalendarRepository) calendarRepositoryProvider.get(), (EventsDao) eventsDaoProvider.get(), (AttendeesDao) attendeesDaoProvider.get(), (OccurrenceGenerator) occurrenceGeneratorProvider.get(), (CalDavQuirks) defaultQuirksProvider.get(), (KashCalDataStore) dataStoreProvider.get(), (InviteNotifier) inviteNotifierProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (ReminderScheduler) reminderSchedulerProvider.get());
  }

  public static PullStrategy_Factory create(Provider databaseProvider,
      Provider calendarRepositoryProvider,
      Provider eventsDaoProvider, Provider attendeesDaoProvider,
      Provider occurrenceGeneratorProvider,
      Provider defaultQuirksProvider, Provider dataStoreProvider,
      Provider inviteNotifierProvider,
      Provider accountRepositoryProvider,
      Provider reminderSchedulerProvider) {
    return new PullStrategy_Factory(databaseProvider, calendarRepositoryProvider, eventsDaoProvider, attendeesDaoProvider, occurrenceGeneratorProvider, defaultQuirksProvider, dataStoreProvider, inviteNotifierProvider, accountRepositoryProvider, reminderSchedulerProvider);
  }

  /**
   * Direct entry point for callers that already hold all ten objects. Its parameter order fixes
   * the order in which get must cast.
   */
  public static PullStrategy newInstance(KashCalDatabase database,
      CalendarRepository calendarRepository, EventsDao eventsDao, AttendeesDao attendeesDao,
      OccurrenceGenerator occurrenceGenerator, CalDavQuirks defaultQuirks,
      KashCalDataStore dataStore, InviteNotifier inviteNotifier, AccountRepository accountRepository,
      ReminderScheduler reminderScheduler) {
    return new PullStrategy(database, calendarRepository, eventsDao, attendeesDao, occurrenceGenerator, defaultQuirks, dataStore, inviteNotifier, accountRepository, reminderScheduler);
  }
}
