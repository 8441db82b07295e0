/*
 * Creates a ContactSyncWorker for each run. It combines the caller's Context and WorkerParameters
 * with account, provider registry, CardDAV, permission and data store dependencies taken from the
 * singleton component reached through componentHolder.
 */
package org.zenvira.kashcal;

import android.content.Context;

import androidx.work.WorkerParameters;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.di.DispatcherModule_ProvideIoDispatcherFactory;
import org.zenvira.kashcal.sync.carddav.CardDavClientFactory;
import org.zenvira.kashcal.sync.carddav.CardDavHostResolver;
import org.zenvira.kashcal.sync.contacts.ContactSyncWorker;
import org.zenvira.kashcal.sync.contacts.ContactSyncWorker_AssistedFactory;
import org.zenvira.kashcal.sync.provider.ProviderRegistry;

import unnamed.AndroidPermissionChecker;
import unnamed.WorkerDelegate;

public final class ContactSyncWorkerFactory implements ContactSyncWorker_AssistedFactory {
  public final SingletonBindingProvider componentHolder;

  public ContactSyncWorkerFactory(SingletonBindingProvider componentHolder) {
    this.componentHolder = componentHolder;
  }

  @Override
  public WorkerDelegate create(Context context, WorkerParameters workerParams) {
    // Read once per call, so every provider below is taken from one component instance.
    DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl component = this.componentHolder.singletonComponent;
    return new ContactSyncWorker(context, workerParams,
      (AccountRepository) component.accountRepositoryImplProvider.get(),
      (ProviderRegistry) component.providerRegistryProvider.get(),
      (CardDavClientFactory) component.okHttpCardDavClientFactoryProvider.get(),
      (CardDavHostResolver) component.provideCardDavHostResolverProvider.get(),
      component.contactPullStrategy(),
      (AndroidPermissionChecker) component.androidPermissionCheckerProvider.get(),
      (KashCalDataStore) component.provideKashCalDataStoreProvider.get(),
      DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());
  }
}
