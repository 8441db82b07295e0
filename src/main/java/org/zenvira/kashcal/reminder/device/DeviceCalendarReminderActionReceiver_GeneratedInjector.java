/*
 * Declares one method that takes a DeviceCalendarReminderActionReceiver so that an implementing
 * component can inject that receiver's dependencies.
 */
package org.zenvira.kashcal.reminder.device;

public interface DeviceCalendarReminderActionReceiver_GeneratedInjector {
  void injectDeviceCalendarReminderActionReceiver(
      DeviceCalendarReminderActionReceiver deviceCalendarReminderActionReceiver);
}
