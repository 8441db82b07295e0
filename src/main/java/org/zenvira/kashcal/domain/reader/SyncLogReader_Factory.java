/*
 * Creates SyncLogReader objects: get() reads the KashCalDatabase from its provider, casts it and
 * hands it to newInstance, so every get() call builds a new reader around whatever database the
 * provider returns.
 */
package org.zenvira.kashcal.domain.reader;

import org.zenvira.kashcal.data.db.KashCalDatabase;

import unnamed.t44;

public final class SyncLogReader_Factory implements t44 {
  private final t44 databaseProvider;

  private SyncLogReader_Factory(t44 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SyncLogReader get() {
    return newInstance((KashCalDatabase) databaseProvider.get());
  }

  public static SyncLogReader_Factory create(t44 databaseProvider) {
    return new SyncLogReader_Factory(databaseProvider);
  }

  public static SyncLogReader newInstance(KashCalDatabase database) {
    return new SyncLogReader(database);
  }
}
