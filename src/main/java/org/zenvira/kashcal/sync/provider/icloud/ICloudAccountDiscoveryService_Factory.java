/*
 * Builds ICloudAccountDiscoveryService instances from five untyped Provider sources, handed in
 * once through create and held for the factory's life. Each get pulls one value from every
 * provider, casts it to the constructor's parameter type, and passes it to newInstance, which
 * calls the constructor directly. Callers that already hold the five objects can use newInstance
 * on its own.
 */
package org.zenvira.kashcal.sync.provider.icloud;

import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.data.repository.CalendarRepository;
import org.zenvira.kashcal.sync.client.CalDavClientFactory;

import unnamed.Provider;

public final class ICloudAccountDiscoveryService_Factory implements Provider {
  private final Provider clientFactoryProvider;

  private final Provider credentialProvider;

  private final Provider icloudQuirksProvider;

  private final Provider accountRepositoryProvider;

  private final Provider calendarRepositoryProvider;

  private ICloudAccountDiscoveryService_Factory(Provider clientFactoryProvider,
      Provider credentialProvider,
      Provider icloudQuirksProvider,
      Provider accountRepositoryProvider,
      Provider calendarRepositoryProvider) {
    this.clientFactoryProvider = clientFactoryProvider;
    this.credentialProvider = credentialProvider;
    this.icloudQuirksProvider = icloudQuirksProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public ICloudAccountDiscoveryService get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // Every field is a raw Provider, so a provider that yields the wrong type fails here with
    // ClassCastException rather than when create is called.
    return newInstance((CalDavClientFactory) clientFactoryProvider.get(), (ICloudCredentialProvider) credentialProvider.get(), (ICloudQuirks) icloudQuirksProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (CalendarRepository) calendarRepositoryProvider.get());
  }

  /**
   * Argument order must match the constructor, because the compiler cannot catch two swapped
   * Provider arguments.
   */
  public static ICloudAccountDiscoveryService_Factory create(
      Provider clientFactoryProvider,
      Provider credentialProvider,
      Provider icloudQuirksProvider,
      Provider accountRepositoryProvider,
      Provider calendarRepositoryProvider) {
    return new ICloudAccountDiscoveryService_Factory(clientFactoryProvider, credentialProvider, icloudQuirksProvider, accountRepositoryProvider, calendarRepositoryProvider);
  }

  public static ICloudAccountDiscoveryService newInstance(CalDavClientFactory clientFactory,
      ICloudCredentialProvider credentialProvider, ICloudQuirks icloudQuirks,
      AccountRepository accountRepository, CalendarRepository calendarRepository) {
    return new ICloudAccountDiscoveryService(clientFactory, credentialProvider, icloudQuirks, accountRepository, calendarRepository);
  }
}
