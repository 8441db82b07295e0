/*
 * Builds UtcSeriesZoneRepair instances from eight providers covering the database, the event and
 * ICS subscription DAOs, the occurrence generator, the reminder scheduler, the event reader, the
 * widget update manager and the data store. create stores the providers without resolving them.
 * get resolves all eight at once and forwards them to newInstance, which is the single place that
 * calls the constructor.
 */
package org.zenvira.kashcal.domain.initializer;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator;
import org.zenvira.kashcal.domain.reader.EventReader;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.widget.WidgetUpdateManager;

import unnamed.Provider;

public final class UtcSeriesZoneRepair_Factory implements Provider {
  /**
   * The providers are held unresolved, so building the factory creates none of the eight
   * dependencies; a failure in any of them appears only at get().
   */
  private final Provider database;

  private final Provider eventsDao;

  private final Provider icsSubscriptionsDao;

  private final Provider occurrenceGenerator;

  private final Provider reminderScheduler;

  private final Provider eventReader;

  private final Provider widgetUpdateManager;

  private final Provider dataStore;

  private UtcSeriesZoneRepair_Factory(Provider database, Provider eventsDao,
      Provider icsSubscriptionsDao, Provider occurrenceGenerator, Provider reminderScheduler,
      Provider eventReader, Provider widgetUpdateManager, Provider dataStore) {
    this.database = database;
    this.eventsDao = eventsDao;
    this.icsSubscriptionsDao = icsSubscriptionsDao;
    this.occurrenceGenerator = occurrenceGenerator;
    this.reminderScheduler = reminderScheduler;
    this.eventReader = eventReader;
    this.widgetUpdateManager = widgetUpdateManager;
    this.dataStore = dataStore;
  }

  @Override
  public UtcSeriesZoneRepair get() {
    // Providers are asked left to right in constructor order, one get() each per call. Each result
    // is cast to its expected type, so a provider bound to the wrong type throws
    // ClassCastException here.
    return newInstance((KashCalDatabase) database.get(), (EventsDao) eventsDao.get(), (IcsSubscriptionsDao) icsSubscriptionsDao.get(), (OccurrenceGenerator) occurrenceGenerator.get(), (ReminderScheduler) reminderScheduler.get(), (EventReader) eventReader.get(), (WidgetUpdateManager) widgetUpdateManager.get(), (KashCalDataStore) dataStore.get());
  }

  /**
   * Argument order must match the constructor. All eight parameters share the raw Provider type,
   * so swapping two of them compiles and only fails with a ClassCastException at the first get().
   */
  public static UtcSeriesZoneRepair_Factory create(Provider database, Provider eventsDao,
      Provider icsSubscriptionsDao, Provider occurrenceGenerator, Provider reminderScheduler,
      Provider eventReader, Provider widgetUpdateManager, Provider dataStore) {
    return new UtcSeriesZoneRepair_Factory(database, eventsDao, icsSubscriptionsDao, occurrenceGenerator, reminderScheduler, eventReader, widgetUpdateManager, dataStore);
  }

  /**
   * For callers that already hold the eight dependencies. It bypasses the providers and adds no
   * checks of its own before the constructor.
   */
  public static UtcSeriesZoneRepair newInstance(KashCalDatabase database, EventsDao eventsDao,
      IcsSubscriptionsDao icsSubscriptionsDao, OccurrenceGenerator occurrenceGenerator,
      ReminderScheduler reminderScheduler, EventReader eventReader,
      WidgetUpdateManager widgetUpdateManager, KashCalDataStore dataStore) {
    return new UtcSeriesZoneRepair(database, eventsDao, icsSubscriptionsDao, occurrenceGenerator, reminderScheduler, eventReader, widgetUpdateManager, dataStore);
  }
}
