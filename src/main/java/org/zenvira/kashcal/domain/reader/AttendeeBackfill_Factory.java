/*
 * Builds AttendeeBackfill objects from two stored providers. Each get() asks both providers for
 * their current values, casts them to AttendeesDao and EventsDao, and passes them to newInstance,
 * which calls the constructor. Factories come only from create, because the constructor is
 * private.
 */
package org.zenvira.kashcal.domain.reader;

import org.zenvira.kashcal.data.db.dao.AttendeesDao;
import org.zenvira.kashcal.data.db.dao.EventsDao;

import unnamed.t44;

public final class AttendeeBackfill_Factory implements t44 {
  private final t44 attendeesDaoProvider;

  private final t44 eventsDaoProvider;

  private AttendeeBackfill_Factory(t44 attendeesDaoProvider,
      t44 eventsDaoProvider) {
    this.attendeesDaoProvider = attendeesDaoProvider;
    this.eventsDaoProvider = eventsDaoProvider;
  }

  @Override
  public AttendeeBackfill get() {
    // The casts are checked at run time, so a provider that yields some other type throws
    // ClassCastException here before any backfill object exists.
    return newInstance((AttendeesDao) attendeesDaoProvider.get(), (EventsDao) eventsDaoProvider.get());
  }

  public static AttendeeBackfill_Factory create(t44 attendeesDaoProvider,
      t44 eventsDaoProvider) {
    return new AttendeeBackfill_Factory(attendeesDaoProvider, eventsDaoProvider);
  }

  public static AttendeeBackfill newInstance(AttendeesDao attendeesDao, EventsDao eventsDao) {
    return new AttendeeBackfill(attendeesDao, eventsDao);
  }
}
