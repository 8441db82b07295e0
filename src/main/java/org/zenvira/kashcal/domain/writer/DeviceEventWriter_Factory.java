/*
 * Builds DeviceEventWriter instances from three providers, one each for a RecurringEventSplitter,
 * a CalendarProviderManager and a KashCalDataStore. create stores the providers. Each get() asks
 * all three for values, casts them and passes them in that order to newInstance, which constructs
 * a new writer every time.
 */
package org.zenvira.kashcal.domain.writer;

import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;

import unnamed.RecurringEventSplitter;
import unnamed.t44;

public final class DeviceEventWriter_Factory implements t44 {
  private final t44 repositoryProvider;

  private final t44 calendarProviderManagerProvider;

  private final t44 dataStoreProvider;

  private DeviceEventWriter_Factory(t44 repositoryProvider,
      t44 calendarProviderManagerProvider,
      t44 dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.calendarProviderManagerProvider = calendarProviderManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeviceEventWriter get() {
    // Arguments are evaluated left to right, so the splitter provider is queried first. If any
    // cast fails, the later providers are never asked and no writer is built.
    return newInstance((RecurringEventSplitter) repositoryProvider.get(), (CalendarProviderManager) calendarProviderManagerProvider.get(), (KashCalDataStore) dataStoreProvider.get());
  }

  public static DeviceEventWriter_Factory create(
      t44 repositoryProvider,
      t44 calendarProviderManagerProvider,
      t44 dataStoreProvider) {
    return new DeviceEventWriter_Factory(repositoryProvider, calendarProviderManagerProvider, dataStoreProvider);
  }

  public static DeviceEventWriter newInstance(RecurringEventSplitter repository,
      CalendarProviderManager calendarProviderManager, KashCalDataStore dataStore) {
    return new DeviceEventWriter(repository, calendarProviderManager, dataStore);
  }
}
