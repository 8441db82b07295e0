/*
 * Creates EventReader objects: get() fetches the KashCalDatabase from the stored provider, casts
 * it and passes it to newInstance, so each get() call yields a new EventReader.
 */
package org.zenvira.kashcal.domain.reader;

import org.zenvira.kashcal.data.db.KashCalDatabase;

import unnamed.t44;

public final class EventReader_Factory implements t44 {
  private final t44 databaseProvider;

  private EventReader_Factory(t44 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventReader get() {
    return newInstance((KashCalDatabase) databaseProvider.get());
  }

  public static EventReader_Factory create(t44 databaseProvider) {
    return new EventReader_Factory(databaseProvider);
  }

  public static EventReader newInstance(KashCalDatabase database) {
    return new EventReader(database);
  }
}
