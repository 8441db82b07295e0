package org.zenvira.kashcal.reminder.receiver;

/**
 * Stand-in for Hilt's generated injector of ReminderActionReceiver (absent from the first commit); the singleton
 * component implements it.
 */
public interface ReminderActionReceiver_GeneratedInjector {
  void injectReminderActionReceiver(ReminderActionReceiver reminderActionReceiver);
}
