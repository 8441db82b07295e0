/*
 * Supplies a WorkManager obtained from a Context. AccountRepositoryImpl_Factory takes it through
 * its provider. Each get() resolves the context provider, delegates to
 * DatabaseModule.INSTANCE.provideWorkManager, and passes the result through
 * WeekDateCalculator.checkNotNull before returning it.
 */
package org.zenvira.kashcal.di;

import android.content.Context;

import unnamed.Provider;
import unnamed.WeekDateCalculator;
import unnamed.WorkManager;

public final class DatabaseModule_ProvideWorkManagerFactory implements Provider<WorkManager> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get());
  }

  public static DatabaseModule_ProvideWorkManagerFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideWorkManagerFactory(contextProvider);
  }

  /**
   * Takes the Context directly, so a caller holding one needs no factory instance.
   */
  public static WorkManager provideWorkManager(Context context) {
    WorkManager workManager = DatabaseModule.INSTANCE.provideWorkManager(context);
    WeekDateCalculator.checkNotNull(workManager);
    return workManager;
  }
}
