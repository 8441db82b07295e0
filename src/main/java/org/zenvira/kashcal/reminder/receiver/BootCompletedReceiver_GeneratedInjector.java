package org.zenvira.kashcal.reminder.receiver;

/**
 * Hilt's generated injector of BootCompletedReceiver (absent from the first commit); the singleton
 * component implements it.
 */
public interface BootCompletedReceiver_GeneratedInjector {
  void injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver);
}
