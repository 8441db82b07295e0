package org.zenvira.kashcal.reminder.receiver;

/**
 * Stand-in for Hilt's generated injector of ReminderAlarmReceiver (absent from the first commit); the singleton
 * component implements it.
 */
public interface ReminderAlarmReceiver_GeneratedInjector {
  void injectReminderAlarmReceiver(ReminderAlarmReceiver reminderAlarmReceiver);
}
