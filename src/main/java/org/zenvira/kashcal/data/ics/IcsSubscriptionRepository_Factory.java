/*
 * Assembles IcsSubscriptionRepository from ten providers: the database, three DAOs, the account
 * repository, occurrence generation, feed fetching, reminder scheduling, event reading and the
 * Context. create stores the providers, get resolves each one and passes the cast values to
 * newInstance, and newInstance calls the constructor directly. The parameter order is the same in
 * the private constructor, create and newInstance, so adding or removing a dependency means
 * editing all three, together with get.
 */
package org.zenvira.kashcal.data.ics;

import android.content.Context;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.CalendarsDao;
import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator;
import org.zenvira.kashcal.domain.reader.EventReader;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;

import unnamed.InjectProvider;

public final class IcsSubscriptionRepository_Factory implements InjectProvider {
  /**
   * The database provider is kept alongside the DAO providers, so the repository receives both the
   * database object and separate DAO instances.
   */
  private final InjectProvider databaseProvider;

  private final InjectProvider icsSubscriptionsDaoProvider;

  private final InjectProvider accountRepositoryProvider;

  private final InjectProvider calendarsDaoProvider;

  private final InjectProvider eventsDaoProvider;

  private final InjectProvider occurrenceGeneratorProvider;

  private final InjectProvider icsFetcherProvider;

  private final InjectProvider reminderSchedulerProvider;

  private final InjectProvider eventReaderProvider;

  private final InjectProvider contextProvider;

  /**
   * Every parameter has the same type InjectProvider and is matched only by position, so swapping
   * two of them still compiles but fails with ClassCastException at the first get().
   */
  private IcsSubscriptionRepository_Factory(InjectProvider databaseProvider,
      InjectProvider icsSubscriptionsDaoProvider,
      InjectProvider accountRepositoryProvider,
      InjectProvider calendarsDaoProvider,
      InjectProvider eventsDaoProvider,
      InjectProvider occurrenceGeneratorProvider,
      InjectProvider icsFetcherProvider,
      InjectProvider reminderSchedulerProvider,
      InjectProvider eventReaderProvider, InjectProvider contextProvider) {
    this.databaseProvider = databaseProvider;
    this.icsSubscriptionsDaoProvider = icsSubscriptionsDaoProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.calendarsDaoProvider = calendarsDaoProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.occurrenceGeneratorProvider = occurrenceGeneratorProvider;
    this.icsFetcherProvider = icsFetcherProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.eventReaderProvider = eventReaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IcsSubscriptionRepository get() {
    // Providers are asked in field order on every call, so each get() may create new dependencies
    // or reuse existing ones depending on each provider; a failure in any provider stops
    // construction before the constructor runs.
    return newInstance((KashCalDatabase) databaseProvider.get(), (IcsSubscriptionsDao) icsSubscriptionsDaoProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (CalendarsDao) calendarsDaoProvider.get(), (EventsDao) eventsDaoProvider.get(), (OccurrenceGenerator) occurrenceGeneratorProvider.get(), (IcsFetcher) icsFetcherProvider.get(), (ReminderScheduler) reminderSchedulerProvider.get(), (EventReader) eventReaderProvider.get(), (Context) contextProvider.get());
  }

  public static IcsSubscriptionRepository_Factory create(
      InjectProvider databaseProvider,
      InjectProvider icsSubscriptionsDaoProvider,
      InjectProvider accountRepositoryProvider,
      InjectProvider calendarsDaoProvider, InjectProvider eventsDaoProvider,
      InjectProvider occurrenceGeneratorProvider,
      InjectProvider icsFetcherProvider,
      InjectProvider reminderSchedulerProvider,
      InjectProvider eventReaderProvider, InjectProvider contextProvider) {
    return new IcsSubscriptionRepository_Factory(databaseProvider, icsSubscriptionsDaoProvider, accountRepositoryProvider, calendarsDaoProvider, eventsDaoProvider, occurrenceGeneratorProvider, icsFetcherProvider, reminderSchedulerProvider, eventReaderProvider, contextProvider);
  }

  /**
   * Bypasses the providers where all ten dependencies already exist; the argument order is the
   * same as the constructor's.
   */
  public static IcsSubscriptionRepository newInstance(KashCalDatabase database,
      IcsSubscriptionsDao icsSubscriptionsDao, AccountRepository accountRepository,
      CalendarsDao calendarsDao, EventsDao eventsDao, OccurrenceGenerator occurrenceGenerator,
      IcsFetcher icsFetcher, ReminderScheduler reminderScheduler, EventReader eventReader,
      Context context) {
    return new IcsSubscriptionRepository(database, icsSubscriptionsDao, accountRepository, calendarsDao, eventsDao, occurrenceGenerator, icsFetcher, reminderScheduler, eventReader, context);
  }
}
