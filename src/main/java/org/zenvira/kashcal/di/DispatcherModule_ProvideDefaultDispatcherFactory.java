/*
 * Exposes the default coroutine dispatcher from DispatcherModule as a Provider. create() returns
 * one shared factory, and each get() runs the static provideDefaultDispatcher, which asks the
 * module again and passes its result through Preconditions.checkNotNull before returning it.
 */
package org.zenvira.kashcal.di;

import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.Preconditions;
import unnamed.Provider;

public final class DispatcherModule_ProvideDefaultDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }

  public static DispatcherModule_ProvideDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.provideDefaultDispatcher();
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }

  /**
   * Java initializes INSTANCE on first use of this holder.
   */
  public static final class InstanceHolder {
    static final DispatcherModule_ProvideDefaultDispatcherFactory INSTANCE = new DispatcherModule_ProvideDefaultDispatcherFactory();

    private InstanceHolder() {}
  }
}
