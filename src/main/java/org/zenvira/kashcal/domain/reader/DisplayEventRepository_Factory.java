/*
 * Assembles DisplayEventRepository from seven providers, one per constructor argument. create
 * stores them through the private constructor. Each get() then asks every provider for its value,
 * casts it to the expected type and passes all seven, in a fixed order, to newInstance, which
 * constructs a new repository each time. The provider named calendarProviderRepositoryProvider
 * yields a RecurringEventSplitter, not a CalendarProviderManager; the manager has its own
 * provider.
 */
package org.zenvira.kashcal.domain.reader;

import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager;
import org.zenvira.kashcal.data.db.dao.AccountsDao;
import org.zenvira.kashcal.data.db.dao.AttendeesDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator;

import unnamed.RecurringEventSplitter;
import unnamed.t44;

public final class DisplayEventRepository_Factory implements t44 {
  private final t44 eventReaderProvider;

  private final t44 calendarProviderRepositoryProvider;

  private final t44 calendarProviderManagerProvider;

  private final t44 dataStoreProvider;

  private final t44 attendeesDaoProvider;

  private final t44 accountsDaoProvider;

  private final t44 occurrenceGeneratorProvider;

  /**
   * Parameter order matches the field order and newInstance's order. Every parameter is a t44, so
   * swapping two of them still compiles, and the mistake surfaces only as a ClassCastException in
   * get().
   */
  private DisplayEventRepository_Factory(t44 eventReaderProvider,
      t44 calendarProviderRepositoryProvider,
      t44 calendarProviderManagerProvider,
      t44 dataStoreProvider, t44 attendeesDaoProvider,
      t44 accountsDaoProvider,
      t44 occurrenceGeneratorProvider) {
    this.eventReaderProvider = eventReaderProvider;
    this.calendarProviderRepositoryProvider = calendarProviderRepositoryProvider;
    this.calendarProviderManagerProvider = calendarProviderManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.attendeesDaoProvider = attendeesDaoProvider;
    this.accountsDaoProvider = accountsDaoProvider;
    this.occurrenceGeneratorProvider = occurrenceGeneratorProvider;
  }

  @Override
  public DisplayEventRepository get() {
    // Java evaluates arguments left to right, so the event reader provider is queried first and
    // the occurrence generator provider last. A failed cast stops the sequence, so later providers
    // are not asked and no repository is built.
    return newInstance((EventReader) eventReaderProvider.get(), (RecurringEventSplitter) calendarProviderRepositoryProvider.get(), (CalendarProviderManager) calendarProviderManagerProvider.get(), (KashCalDataStore) dataStoreProvider.get(), (AttendeesDao) attendeesDaoProvider.get(), (AccountsDao) accountsDaoProvider.get(), (OccurrenceGenerator) occurrenceGeneratorProvider.get());
  }

  public static DisplayEventRepository_Factory create(
      t44 eventReaderProvider,
      t44 calendarProviderRepositoryProvider,
      t44 calendarProviderManagerProvider,
      t44 dataStoreProvider, t44 attendeesDaoProvider,
      t44 accountsDaoProvider,
      t44 occurrenceGeneratorProvider) {
    return new DisplayEventRepository_Factory(eventReaderProvider, calendarProviderRepositoryProvider, calendarProviderManagerProvider, dataStoreProvider, attendeesDaoProvider, accountsDaoProvider, occurrenceGeneratorProvider);
  }

  public static DisplayEventRepository newInstance(EventReader eventReader,
      RecurringEventSplitter calendarProviderRepository,
      CalendarProviderManager calendarProviderManager, KashCalDataStore dataStore,
      AttendeesDao attendeesDao, AccountsDao accountsDao, OccurrenceGenerator occurrenceGenerator) {
    return new DisplayEventRepository(eventReader, calendarProviderRepository, calendarProviderManager, dataStore, attendeesDao, accountsDao, occurrenceGenerator);
  }
}
