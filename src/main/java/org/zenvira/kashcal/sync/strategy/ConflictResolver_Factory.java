/*
 * Assembles ConflictResolver instances from six providers: a CalendarRepository, EventsDao,
 * AttendeesDao, PendingOperationsDao, OccurrenceGenerator and KashCalDatabase. create stores them
 * through the private constructor. Each later get fetches one value from every provider, casts it,
 * and passes them in that order to newInstance, which calls the constructor. All six are kept as
 * raw Provider, so the only type check is the cast inside get.
 */
package org.zenvira.kashcal.sync.strategy;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.AttendeesDao;
import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao;
import org.zenvira.kashcal.data.repository.CalendarRepository;
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator;

import unnamed.Provider;

public final class ConflictResolver_Factory implements Provider {
  private final Provider calendarRepositoryProvider;

  private final Provider eventsDaoProvider;

  private final Provider attendeesDaoProvider;

  private final Provider pendingOperationsDaoProvider;

  private final Provider occurrenceGeneratorProvider;

  private final Provider databaseProvider;

  /**
   * Fields are assigned in parameter order. Keeping both in step with the casts in get is what
   * ties each provider to the right constructor slot.
   */
  private ConflictResolver_Factory(Provider calendarRepositoryProvider,
      Provider eventsDaoProvider, Provider attendeesDaoProvider,
      Provider pendingOperationsDaoProvider,
      Provider occurrenceGeneratorProvider,
      Provider databaseProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.attendeesDaoProvider = attendeesDaoProvider;
    this.pendingOperationsDaoProvider = pendingOperationsDaoProvider;
    this.occurrenceGeneratorProvider = occurrenceGeneratorProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConflictResolver get() {
    // Java evaluates these arguments left to right, so the database provider is queried last. If
    // an earlier provider throws, the remaining providers are never called.
    return newInstance((CalendarRepository) calendarRepositoryProvider.get(), (EventsDao) eventsDaoProvider.get(), (AttendeesDao) attendeesDaoProvider.get(), (PendingOperationsDao) pendingOperationsDaoProvider.get(), (OccurrenceGenerator) occurrenceGeneratorProvider.get(), (KashCalDatabase) databaseProvider.get());
  }

  public static ConflictResolver_Factory create(
      Provider calendarRepositoryProvider, Provider eventsDaoProvider,
      Provider attendeesDaoProvider,
      Provider pendingOperationsDaoProvider,
      Provider occurrenceGeneratorProvider,
      Provider databaseProvider) {
    return new ConflictResolver_Factory(calendarRepositoryProvider, eventsDaoProvider, attendeesDaoProvider, pendingOperationsDaoProvider, occurrenceGeneratorProvider, databaseProvider);
  }

  /**
   * Parameter order here must match the ConflictResolver constructor, since get relies on it.
   */
  public static ConflictResolver newInstance(CalendarRepository calendarRepository,
      EventsDao eventsDao, AttendeesDao attendeesDao, PendingOperationsDao pendingOperationsDao,
      OccurrenceGenerator occurrenceGenerator, KashCalDatabase database) {
    return new ConflictResolver(calendarRepository, eventsDao, attendeesDao, pendingOperationsDao, occurrenceGenerator, database);
  }
}
