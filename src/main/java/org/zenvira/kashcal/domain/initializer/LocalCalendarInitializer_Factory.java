/*
 * Builds LocalCalendarInitializer instances from a provider of the database, resolved once on
 * every get() call.
 */
package org.zenvira.kashcal.domain.initializer;

import org.zenvira.kashcal.data.db.KashCalDatabase;

import unnamed.Provider;

public final class LocalCalendarInitializer_Factory implements Provider {
  private final Provider database;

  private LocalCalendarInitializer_Factory(Provider database) {
    this.database = database;
  }

  @Override
  public LocalCalendarInitializer get() {
    // Whether several initializers share one database depends on the provider, since it is asked
    // again on each call.
    return newInstance((KashCalDatabase) database.get());
  }

  public static LocalCalendarInitializer_Factory create(Provider database) {
    return new LocalCalendarInitializer_Factory(database);
  }

  public static LocalCalendarInitializer newInstance(KashCalDatabase database) {
    return new LocalCalendarInitializer(database);
  }
}
