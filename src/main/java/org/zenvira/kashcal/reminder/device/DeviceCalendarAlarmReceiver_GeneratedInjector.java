/*
 * Declares one method that takes a DeviceCalendarAlarmReceiver so that its dependencies can be
 * injected.
 */
package org.zenvira.kashcal.reminder.device;

public interface DeviceCalendarAlarmReceiver_GeneratedInjector {
  void injectDeviceCalendarAlarmReceiver(DeviceCalendarAlarmReceiver deviceCalendarAlarmReceiver);
}
