/*
 * Supplies CalendarRepositoryImpl objects. create wraps a CalendarsDao provider, and each get()
 * asks that provider for a DAO and passes it to newInstance, which builds a new repository on
 * every call.
 */
package org.zenvira.kashcal.data.repository;

import org.zenvira.kashcal.data.db.dao.CalendarsDao;

import unnamed.Provider;

public final class CalendarRepositoryImpl_Factory implements Provider<CalendarRepositoryImpl> {
  private final Provider<CalendarsDao> calendarsDaoProvider;

  private CalendarRepositoryImpl_Factory(Provider<CalendarsDao> calendarsDaoProvider) {
    this.calendarsDaoProvider = calendarsDaoProvider;
  }

  /**
   * Nothing is cached here, so two get() calls return two separate repositories.
   */
  @Override
  public CalendarRepositoryImpl get() {
    return newInstance(calendarsDaoProvider.get());
  }

  public static CalendarRepositoryImpl_Factory create(
      Provider<CalendarsDao> calendarsDaoProvider) {
    return new CalendarRepositoryImpl_Factory(calendarsDaoProvider);
  }

  public static CalendarRepositoryImpl newInstance(CalendarsDao calendarsDao) {
    return new CalendarRepositoryImpl(calendarsDao);
  }
}
