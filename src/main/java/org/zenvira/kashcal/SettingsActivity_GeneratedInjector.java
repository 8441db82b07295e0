/*
 * Declares the injection method for SettingsActivity, which the activity component implements.
 */
package org.zenvira.kashcal;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
