/*
 * Supplies a CoroutineScope from DispatcherModule.INSTANCE.provideApplicationScope, checked with
 * WeekDateCalculator.checkNotNull. The factory has no fields, so create returns the single shared
 * instance kept in InstanceHolder instead of building a new one.
 */
package org.zenvira.kashcal.di;

import kotlinx.coroutines.CoroutineScope;
import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DispatcherModule_ProvideApplicationScopeFactory implements Provider<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static DispatcherModule_ProvideApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplicationScope() {
    CoroutineScope scope = DispatcherModule.INSTANCE.provideApplicationScope();
    WeekDateCalculator.checkNotNull(scope);
    return scope;
  }

  /**
   * Holder class. The JVM initialises INSTANCE once, on the first access such as the first
   * create() call, so every create() returns that same object.
   */
  public static final class InstanceHolder {
    static final DispatcherModule_ProvideApplicationScopeFactory INSTANCE = new DispatcherModule_ProvideApplicationScopeFactory();

    private InstanceHolder() {}
  }
}
