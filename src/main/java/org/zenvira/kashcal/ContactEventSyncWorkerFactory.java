/*
 * Creates a ContactEventSyncWorker for each run. The Context and WorkerParameters come from the
 * caller, while the birthday and anniversary contact repositories and the KashCalDataStore are
 * fetched from the singleton component's providers.
 */
package org.zenvira.kashcal;

import android.content.Context;

import androidx.work.WorkerParameters;

import org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository;
import org.zenvira.kashcal.data.contacts.ContactBirthdayRepository;
import org.zenvira.kashcal.data.contacts.ContactEventSyncWorker;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;

import unnamed.ContactEventSyncAssistedFactory;
import unnamed.WorkerDelegate;

public final class ContactEventSyncWorkerFactory implements ContactEventSyncAssistedFactory {
  public final SingletonBindingProvider componentHolder;

  public ContactEventSyncWorkerFactory(SingletonBindingProvider componentHolder) {
    this.componentHolder = componentHolder;
  }

  @Override
  public WorkerDelegate create(Context context, WorkerParameters workerParams) {
    DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl component = this.componentHolder.singletonComponent;
    // Arguments follow the ContactEventSyncWorker constructor order. Each get() result is cast to
    // its parameter type, so a wrongly bound provider fails here with ClassCastException.
    return new ContactEventSyncWorker(context, workerParams,
      (ContactBirthdayRepository) component.contactBirthdayRepositoryProvider.get(),
      (ContactAnniversaryRepository) component.contactAnniversaryRepositoryProvider.get(),
      (KashCalDataStore) component.provideKashCalDataStoreProvider.get());
  }
}
