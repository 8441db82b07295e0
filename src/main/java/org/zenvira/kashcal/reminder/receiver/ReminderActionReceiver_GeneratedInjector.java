package org.zenvira.kashcal.reminder.receiver;

// The Hilt-generated injector, in the form of
// widget/TimezoneChangeReceiver_GeneratedInjector.

/**
 * The component reached in Hilt_ReminderActionReceiver.inject is cast to this type.
 */
public interface ReminderActionReceiver_GeneratedInjector {
  void injectReminderActionReceiver(ReminderActionReceiver reminderActionReceiver);
}
