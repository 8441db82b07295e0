/*
 * Supplies DispatcherModule's main coroutine dispatcher through the Provider interface. The
 * factory keeps no state, so create() hands back one shared instance, and get() forwards to
 * provideMainDispatcher, which calls the module and checks the result with
 * Preconditions.checkNotNull.
 */
package org.zenvira.kashcal.di;

import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.Preconditions;
import unnamed.Provider;

public final class DispatcherModule_ProvideMainDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  public static DispatcherModule_ProvideMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideMainDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.provideMainDispatcher();
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    static final DispatcherModule_ProvideMainDispatcherFactory INSTANCE = new DispatcherModule_ProvideMainDispatcherFactory();

    private InstanceHolder() {}
  }
}
