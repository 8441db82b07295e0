/*
 * Implements the contact-sync assisted factory by delegating to ContactSyncWorker_Factory. The
 * caller supplies the Context and WorkerParameters, and the delegate's providers supply everything
 * else.
 */
package org.zenvira.kashcal.sync.contacts;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import unnamed.DelegateProvider;
import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactSyncWorker_AssistedFactory_Impl implements ContactSyncWorker_AssistedFactory {
  private final ContactSyncWorker_Factory delegateFactory;

  public ContactSyncWorker_AssistedFactory_Impl(ContactSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ContactSyncWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  // Both static creators wrap a new implementation in DelegateProvider and differ only in their
  // declared return type, so callers can pick the type they need.
  public static Provider<ContactSyncWorker_AssistedFactory> create(
      ContactSyncWorker_Factory delegateFactory) {
    return new DelegateProvider(new ContactSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static InjectProvider createFactoryProvider(
      ContactSyncWorker_Factory delegateFactory) {
    return new DelegateProvider(new ContactSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
