package org.zenvira.kashcal.reminder.receiver;

/**
 * Hilt's generated injector of BootCompletedReceiver; the singleton
 * component implements it.
 */
public interface BootCompletedReceiver_GeneratedInjector {
  void injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver);
}
