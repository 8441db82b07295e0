/*
 * Builds OccurrenceGenerator instances from four providers, for the database, the occurrence and
 * event DAOs and the data store. create stores the providers without resolving them. Each get()
 * then pulls one value from every provider and passes them to newInstance, which callers that
 * already hold the objects can also use directly.
 */
package org.zenvira.kashcal.domain.generator;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.OccurrencesDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;

import unnamed.Provider;

public final class OccurrenceGenerator_Factory implements Provider {
  private final Provider database;

  private final Provider occurrencesDao;

  private final Provider eventsDao;

  private final Provider dataStore;

  private OccurrenceGenerator_Factory(Provider database, Provider occurrencesDao,
      Provider eventsDao, Provider dataStore) {
    this.database = database;
    this.occurrencesDao = occurrencesDao;
    this.eventsDao = eventsDao;
    this.dataStore = dataStore;
  }

  @Override
  public OccurrenceGenerator get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order. A
    // provider that returns the wrong type fails with ClassCastException on this line, before the
    // constructor runs.
    return newInstance((KashCalDatabase) database.get(), (OccurrencesDao) occurrencesDao.get(), (EventsDao) eventsDao.get(), (KashCalDataStore) dataStore.get());
  }

  /**
   * All four parameters share the raw Provider type, so two swapped arguments still compile and
   * only fail at the first get().
   */
  public static OccurrenceGenerator_Factory create(Provider database, Provider occurrencesDao,
      Provider eventsDao, Provider dataStore) {
    return new OccurrenceGenerator_Factory(database, occurrencesDao, eventsDao, dataStore);
  }

  public static OccurrenceGenerator newInstance(KashCalDatabase database,
      OccurrencesDao occurrencesDao, EventsDao eventsDao, KashCalDataStore dataStore) {
    return new OccurrenceGenerator(database, occurrencesDao, eventsDao, dataStore);
  }
}
