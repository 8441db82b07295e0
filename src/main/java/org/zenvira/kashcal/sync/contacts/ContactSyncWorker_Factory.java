/*
 * Creates ContactSyncWorker objects by combining two per-call values, the Context and
 * WorkerParameters, with eight dependencies drawn from injected providers. create only records the
 * providers and resolves nothing. Each get resolves all eight again and hands everything to
 * newInstance. Unlike the other factories here, this class does not implement InjectProvider,
 * because a worker cannot be built without the two call-time arguments, which the assisted factory
 * implementation passes to get.
 */
package org.zenvira.kashcal.sync.contacts;

import android.content.Context;

import androidx.work.WorkerParameters;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.sync.carddav.CardDavClientFactory;
import org.zenvira.kashcal.sync.carddav.CardDavHostResolver;
import org.zenvira.kashcal.sync.provider.ProviderRegistry;

import unnamed.InjectProvider;
import unnamed.IoDispatcher;
import unnamed.PermissionChecker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactSyncWorker_Factory {
  // The provider fields follow the order of the worker constructor's parameters that come after
  // context and parameters.
  private final InjectProvider accountRepositoryProvider;

  private final InjectProvider providerRegistryProvider;

  private final InjectProvider cardDavClientFactoryProvider;

  private final InjectProvider cardDavHostResolverProvider;

  private final InjectProvider contactPullStrategyProvider;

  private final InjectProvider permissionCheckerProvider;

  private final InjectProvider dataStoreProvider;

  private final InjectProvider ioDispatcherProvider;

  // Private, so instances come only through create.
  private ContactSyncWorker_Factory(InjectProvider accountRepositoryProvider,
      InjectProvider providerRegistryProvider,
      InjectProvider cardDavClientFactoryProvider,
      InjectProvider cardDavHostResolverProvider,
      InjectProvider contactPullStrategyProvider,
      InjectProvider permissionCheckerProvider,
      InjectProvider dataStoreProvider,
      InjectProvider ioDispatcherProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.providerRegistryProvider = providerRegistryProvider;
    this.cardDavClientFactoryProvider = cardDavClientFactoryProvider;
    this.cardDavHostResolverProvider = cardDavHostResolverProvider;
    this.contactPullStrategyProvider = contactPullStrategyProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static ContactSyncWorker_Factory create(
      InjectProvider accountRepositoryProvider,
      InjectProvider providerRegistryProvider,
      InjectProvider cardDavClientFactoryProvider,
      InjectProvider cardDavHostResolverProvider,
      InjectProvider contactPullStrategyProvider,
      InjectProvider permissionCheckerProvider,
      InjectProvider dataStoreProvider,
      InjectProvider ioDispatcherProvider) {
    return new ContactSyncWorker_Factory(accountRepositoryProvider, providerRegistryProvider,
        cardDavClientFactoryProvider, cardDavHostResolverProvider, contactPullStrategyProvider,
        permissionCheckerProvider, dataStoreProvider, ioDispatcherProvider);
  }

  // Parameters follow the ContactSyncWorker constructor order: context, parameters, then the eight
  // services. A change to that constructor must be mirrored here and in get.
  public static ContactSyncWorker newInstance(Context context, WorkerParameters parameters,
      AccountRepository accountRepository, ProviderRegistry providerRegistry,
      CardDavClientFactory cardDavClientFactory, CardDavHostResolver cardDavHostResolver,
      ContactPullStrategy contactPullStrategy, PermissionChecker permissionChecker,
      KashCalDataStore dataStore, IoDispatcher ioDispatcher) {
    return new ContactSyncWorker(context, parameters, accountRepository, providerRegistry,
        cardDavClientFactory, cardDavHostResolver, contactPullStrategy, permissionChecker, dataStore,
        ioDispatcher);
  }

  // Resolves providers in field order, from the account repository first to the IO dispatcher
  // last. A provider that yields the wrong type fails at its cast with ClassCastException before
  // any worker is constructed.
  public ContactSyncWorker get(Context context, WorkerParameters parameters) {
    return newInstance(context, parameters, (AccountRepository) accountRepositoryProvider.get(),
        (ProviderRegistry) providerRegistryProvider.get(),
        (CardDavClientFactory) cardDavClientFactoryProvider.get(),
        (CardDavHostResolver) cardDavHostResolverProvider.get(),
        (ContactPullStrategy) contactPullStrategyProvider.get(),
        (PermissionChecker) permissionCheckerProvider.get(),
        (KashCalDataStore) dataStoreProvider.get(), (IoDispatcher) ioDispatcherProvider.get());
  }
}
