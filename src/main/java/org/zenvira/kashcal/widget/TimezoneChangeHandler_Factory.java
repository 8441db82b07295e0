/*
 * Builds TimezoneChangeHandler objects from five providers: widget update manager, reminder
 * scheduler, device calendar reminder scheduler, date icon refresher and zone source. get reads
 * each provider in that order, casts the result, and passes all five to newInstance, which calls
 * the constructor in the same order. The constructor is private, so create is the only way to
 * build the factory.
 */
package org.zenvira.kashcal.widget;

import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.ui.appicon.DateIconRefresher;
import org.zenvira.kashcal.util.ZoneSource;

import unnamed.Provider;

public final class TimezoneChangeHandler_Factory implements Provider {
  private final Provider widgetUpdateManagerProvider;

  private final Provider reminderSchedulerProvider;

  private final Provider deviceCalendarReminderSchedulerProvider;

  private final Provider dateIconRefresherProvider;

  private final Provider zoneSourceProvider;

  private TimezoneChangeHandler_Factory(Provider widgetUpdateManagerProvider,
      Provider reminderSchedulerProvider,
      Provider deviceCalendarReminderSchedulerProvider,
      Provider dateIconRefresherProvider,
      Provider zoneSourceProvider) {
    this.widgetUpdateManagerProvider = widgetUpdateManagerProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.deviceCalendarReminderSchedulerProvider = deviceCalendarReminderSchedulerProvider;
    this.dateIconRefresherProvider = dateIconRefresherProvider;
    this.zoneSourceProvider = zoneSourceProvider;
  }

  @Override
  public TimezoneChangeHandler get() {
    // Every get asks all five providers again, so whether handlers share dependencies depends on
    // those providers. A provider that throws stops the build, and a value of the wrong type
    // throws ClassCastException.
    return newInstance((WidgetUpdateManager) widgetUpdateManagerProvider.get(), (ReminderScheduler) reminderSchedulerProvider.get(), (DeviceCalendarReminderScheduler) deviceCalendarReminderSchedulerProvider.get(), (DateIconRefresher) dateIconRefresherProvider.get(), (ZoneSource) zoneSourceProvider.get());
  }

  public static TimezoneChangeHandler_Factory create(
      Provider widgetUpdateManagerProvider,
      Provider reminderSchedulerProvider,
      Provider deviceCalendarReminderSchedulerProvider,
      Provider dateIconRefresherProvider,
      Provider zoneSourceProvider) {
    return new TimezoneChangeHandler_Factory(widgetUpdateManagerProvider, reminderSchedulerProvider, deviceCalendarReminderSchedulerProvider, dateIconRefresherProvider, zoneSourceProvider);
  }

  /**
   * Lets a caller construct a handler from five ready objects without using any providers.
   */
  public static TimezoneChangeHandler newInstance(WidgetUpdateManager widgetUpdateManager,
      ReminderScheduler reminderScheduler,
      DeviceCalendarReminderScheduler deviceCalendarReminderScheduler,
      DateIconRefresher dateIconRefresher, ZoneSource zoneSource) {
    return new TimezoneChangeHandler(widgetUpdateManager, reminderScheduler, deviceCalendarReminderScheduler, dateIconRefresher, zoneSource);
  }
}
