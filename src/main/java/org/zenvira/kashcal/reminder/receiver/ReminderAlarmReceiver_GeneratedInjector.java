package org.zenvira.kashcal.reminder.receiver;

// The Hilt-generated injector, in the form of
// widget/TimezoneChangeReceiver_GeneratedInjector.

/**
 * The component reached in Hilt_ReminderAlarmReceiver.inject is cast to this type.
 */
public interface ReminderAlarmReceiver_GeneratedInjector {
  void injectReminderAlarmReceiver(ReminderAlarmReceiver reminderAlarmReceiver);
}
