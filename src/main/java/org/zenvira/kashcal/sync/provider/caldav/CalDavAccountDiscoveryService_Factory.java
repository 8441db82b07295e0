/*
 * Builds CalDavAccountDiscoveryService objects from three t44 sources: a CalDavClientFactory, the
 * account repository and the calendar repository. create() stores them. Each get() queries them
 * left to right, casts each result to its parameter type and hands them to newInstance, which
 * calls the service constructor, so each get() returns a separate service.
 */
package org.zenvira.kashcal.sync.provider.caldav;

import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.data.repository.CalendarRepository;
import org.zenvira.kashcal.sync.client.CalDavClientFactory;

import unnamed.t44;

public final class CalDavAccountDiscoveryService_Factory implements t44 {
  private final t44 calDavClientFactoryProvider;

  private final t44 accountRepositoryProvider;

  private final t44 calendarRepositoryProvider;

  private CalDavAccountDiscoveryService_Factory(
      t44 calDavClientFactoryProvider,
      t44 accountRepositoryProvider,
      t44 calendarRepositoryProvider) {
    this.calDavClientFactoryProvider = calDavClientFactoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public CalDavAccountDiscoveryService get() {
    // All three sources have the same declared type, so a wrong order in create() still compiles
    // and shows up here as a ClassCastException. If a source returns null, the cast lets it
    // through to the constructor.
    return newInstance((CalDavClientFactory) calDavClientFactoryProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (CalendarRepository) calendarRepositoryProvider.get());
  }

  public static CalDavAccountDiscoveryService_Factory create(
      t44 calDavClientFactoryProvider,
      t44 accountRepositoryProvider,
      t44 calendarRepositoryProvider) {
    return new CalDavAccountDiscoveryService_Factory(calDavClientFactoryProvider, accountRepositoryProvider, calendarRepositoryProvider);
  }

  public static CalDavAccountDiscoveryService newInstance(CalDavClientFactory calDavClientFactory,
      AccountRepository accountRepository, CalendarRepository calendarRepository) {
    return new CalDavAccountDiscoveryService(calDavClientFactory, accountRepository, calendarRepository);
  }
}
