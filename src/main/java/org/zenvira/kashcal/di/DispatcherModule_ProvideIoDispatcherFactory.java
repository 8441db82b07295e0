/*
 * Wraps DispatcherModule's IO coroutine dispatcher in a Provider: get() delegates to the static
 * provideIoDispatcher, which fetches the dispatcher from the module on every call and checks it
 * with Preconditions.checkNotNull.
 */
package org.zenvira.kashcal.di;

import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.Preconditions;
import unnamed.Provider;

public final class DispatcherModule_ProvideIoDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  /**
   * Every call returns the same holder-created factory.
   */
  public static DispatcherModule_ProvideIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.provideIoDispatcher();
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    static final DispatcherModule_ProvideIoDispatcherFactory INSTANCE = new DispatcherModule_ProvideIoDispatcherFactory();

    private InstanceHolder() {}
  }
}
