/*
 * Supplies the KashCalDatabase built from a Context. Every DAO factory in this package takes a
 * provider of this database type, so the DAOs depend on it. Each get() resolves the context and
 * delegates to DatabaseModule.INSTANCE.provideDatabase, then checks the result with
 * WeekDateCalculator.checkNotNull.
 */
package org.zenvira.kashcal.di;

import android.content.Context;

import org.zenvira.kashcal.data.db.KashCalDatabase;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideDatabaseFactory implements Provider<KashCalDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KashCalDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  /**
   * Whether repeated calls share one database is decided by the module method, not here.
   */
  public static KashCalDatabase provideDatabase(Context context) {
    KashCalDatabase database = DatabaseModule.INSTANCE.provideDatabase(context);
    WeekDateCalculator.checkNotNull(database);
    return database;
  }
}
