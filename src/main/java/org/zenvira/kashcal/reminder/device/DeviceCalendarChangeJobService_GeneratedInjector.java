/*
 * Declares one method that takes a DeviceCalendarChangeJobService so that its dependencies can be
 * injected.
 */
package org.zenvira.kashcal.reminder.device;

public interface DeviceCalendarChangeJobService_GeneratedInjector {
  void injectDeviceCalendarChangeJobService(
      DeviceCalendarChangeJobService deviceCalendarChangeJobService);
}
