package org.zenvira.kashcal;

import android.app.Service;

import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeJobService;
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler;

/**
 * Hilt's generated service component: injects the one
 * service that asks for it. Hilt asks the builder it shares with the activity-retained component for
 * it through that component's build(), so it carries that component's type too.
 */
final class DaggerKashCalApplication_HiltComponents_SingletonC$ServiceCImpl extends KashCalApplication_HiltComponents$ServiceC implements unnamed.ActivityRetainedComponent {
  private final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  DaggerKashCalApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public void injectDeviceCalendarChangeJobService(
      DeviceCalendarChangeJobService deviceCalendarChangeJobService) {
    injectDeviceCalendarChangeJobService2(deviceCalendarChangeJobService);
  }

  private DeviceCalendarChangeJobService injectDeviceCalendarChangeJobService2(
      DeviceCalendarChangeJobService instance) {
    instance.scheduler = ((DeviceCalendarReminderScheduler) singletonCImpl.deviceCalendarReminderSchedulerProvider.get());
    instance.watcher = ((DeviceCalendarChangeWatcher) singletonCImpl.deviceCalendarChangeWatcherProvider.get());
    return instance;
  }
}
