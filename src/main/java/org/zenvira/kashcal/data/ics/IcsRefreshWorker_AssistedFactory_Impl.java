/*
 * Adapts IcsRefreshWorker_Factory to the IcsRefreshWorker_AssistedFactory interface: callers pass
 * the run-time Context and WorkerParameters, and the wrapped factory adds the repository.
 */
package org.zenvira.kashcal.data.ics;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import unnamed.InjectProvider;
import unnamed.InstanceProvider;

public final class IcsRefreshWorker_AssistedFactory_Impl implements IcsRefreshWorker_AssistedFactory {
  private final IcsRefreshWorker_Factory delegateFactory;

  public IcsRefreshWorker_AssistedFactory_Impl(IcsRefreshWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IcsRefreshWorker create(Context context, WorkerParameters parameters) {
    // Each call yields a new worker; the repository comes from the delegate factory's provider.
    return delegateFactory.get(context, parameters);
  }

  /**
   * Both static helpers wrap a new Impl in an InstanceProvider and differ only in their declared
   * return type.
   */
  public static Provider<IcsRefreshWorker_AssistedFactory> create(
      IcsRefreshWorker_Factory delegateFactory) {
    return new InstanceProvider(new IcsRefreshWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static InjectProvider createFactoryProvider(
      IcsRefreshWorker_Factory delegateFactory) {
    return new InstanceProvider(new IcsRefreshWorker_AssistedFactory_Impl(delegateFactory));
  }
}
