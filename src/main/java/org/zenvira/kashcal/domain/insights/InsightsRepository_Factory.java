/*
 * Builds InsightsRepository instances from six providers: a Context, the occurrence and calendar
 * DAOs, a RecurringEventSplitter, the data store and an IoDispatcher. create stores the providers
 * without resolving them. Each get() resolves all six in constructor order and passes them to
 * newInstance, which calls the constructor directly.
 */
package org.zenvira.kashcal.domain.insights;

import android.content.Context;

import org.zenvira.kashcal.data.db.dao.CalendarsDao;
import org.zenvira.kashcal.data.db.dao.OccurrencesDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;

import unnamed.IoDispatcher;
import unnamed.Provider;
import unnamed.RecurringEventSplitter;

public final class InsightsRepository_Factory implements Provider {
  private final Provider context;

  private final Provider occurrencesDao;

  private final Provider calendarsDao;

  /**
   * This provider must yield a RecurringEventSplitter, because get() casts its value to that type.
   */
  private final Provider calendarProviderRepository;

  private final Provider dataStore;

  private final Provider ioDispatcher;

  private InsightsRepository_Factory(Provider context, Provider occurrencesDao,
      Provider calendarsDao, Provider calendarProviderRepository, Provider dataStore,
      Provider ioDispatcher) {
    this.context = context;
    this.occurrencesDao = occurrencesDao;
    this.calendarsDao = calendarsDao;
    this.calendarProviderRepository = calendarProviderRepository;
    this.dataStore = dataStore;
    this.ioDispatcher = ioDispatcher;
  }

  @Override
  public InsightsRepository get() {
    // Each provider is asked once per call, left to right. A provider bound to the wrong type
    // throws ClassCastException here, before InsightsRepository is built.
    return newInstance((Context) context.get(), (OccurrencesDao) occurrencesDao.get(), (CalendarsDao) calendarsDao.get(), (RecurringEventSplitter) calendarProviderRepository.get(), (KashCalDataStore) dataStore.get(), (IoDispatcher) ioDispatcher.get());
  }

  /**
   * All six parameters share the raw Provider type, so their order must follow the constructor; a
   * swap compiles and fails only at get().
   */
  public static InsightsRepository_Factory create(Provider context, Provider occurrencesDao,
      Provider calendarsDao, Provider calendarProviderRepository, Provider dataStore,
      Provider ioDispatcher) {
    return new InsightsRepository_Factory(context, occurrencesDao, calendarsDao, calendarProviderRepository, dataStore, ioDispatcher);
  }

  public static InsightsRepository newInstance(Context context, OccurrencesDao occurrencesDao,
      CalendarsDao calendarsDao, RecurringEventSplitter calendarProviderRepository,
      KashCalDataStore dataStore, IoDispatcher ioDispatcher) {
    return new InsightsRepository(context, occurrencesDao, calendarsDao, calendarProviderRepository, dataStore, ioDispatcher);
  }
}
