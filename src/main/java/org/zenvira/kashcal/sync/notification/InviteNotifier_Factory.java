/*
 * Builds InviteNotifier objects from three t44 sources: the attendees DAO, the invite notification
 * manager and the calendars DAO. create() stores them, and each get() queries them in that order,
 * casts each result and builds a new notifier through newInstance.
 */
package org.zenvira.kashcal.sync.notification;

import org.zenvira.kashcal.data.db.dao.AttendeesDao;
import org.zenvira.kashcal.data.db.dao.CalendarsDao;
import org.zenvira.kashcal.reminder.notification.InviteNotificationManager;

import unnamed.t44;

public final class InviteNotifier_Factory implements t44 {
  private final t44 attendeesDaoProvider;

  private final t44 notificationManagerProvider;

  private final t44 calendarsDaoProvider;

  private InviteNotifier_Factory(t44 attendeesDaoProvider,
      t44 notificationManagerProvider,
      t44 calendarsDaoProvider) {
    this.attendeesDaoProvider = attendeesDaoProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.calendarsDaoProvider = calendarsDaoProvider;
  }

  @Override
  public InviteNotifier get() {
    // The cast order must match the constructor's parameter order. Every source has the same
    // declared type, so swapped sources compile and fail only here with a ClassCastException. A
    // null result passes through its cast unchanged.
    return newInstance((AttendeesDao) attendeesDaoProvider.get(), (InviteNotificationManager) notificationManagerProvider.get(), (CalendarsDao) calendarsDaoProvider.get());
  }

  public static InviteNotifier_Factory create(t44 attendeesDaoProvider,
      t44 notificationManagerProvider,
      t44 calendarsDaoProvider) {
    return new InviteNotifier_Factory(attendeesDaoProvider, notificationManagerProvider, calendarsDaoProvider);
  }

  public static InviteNotifier newInstance(AttendeesDao attendeesDao,
      InviteNotificationManager notificationManager, CalendarsDao calendarsDao) {
    return new InviteNotifier(attendeesDao, notificationManager, calendarsDao);
  }
}
