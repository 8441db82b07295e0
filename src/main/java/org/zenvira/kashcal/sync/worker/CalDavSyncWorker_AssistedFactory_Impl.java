/*
 * Adapts CalDavSyncWorker_Factory to the CalDavSyncWorker_AssistedFactory interface:
 * create(Context, WorkerParameters) forwards both arguments to the wrapped factory's get, and the
 * static methods wrap a new adapter in an InstanceProvider.
 */
package org.zenvira.kashcal.sync.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import unnamed.DependencyProvider;
import unnamed.InstanceProvider;

public final class CalDavSyncWorker_AssistedFactory_Impl implements CalDavSyncWorker_AssistedFactory {
  private final CalDavSyncWorker_Factory delegateFactory;

  public CalDavSyncWorker_AssistedFactory_Impl(CalDavSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The return type narrows the interface's WorkerDelegate to CalDavSyncWorker, which the language
   * allows only because CalDavSyncWorker is a subtype of WorkerDelegate.
   */
  @Override
  public CalDavSyncWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<CalDavSyncWorker_AssistedFactory> create(
      CalDavSyncWorker_Factory delegateFactory) {
    return new InstanceProvider(new CalDavSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * This wraps the factory the same way create does but is typed as DependencyProvider, and each
   * call builds a separate adapter.
   */
  public static DependencyProvider createFactoryProvider(
      CalDavSyncWorker_Factory delegateFactory) {
    return new InstanceProvider(new CalDavSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
