/*
 * Declares the injection method for MainActivity, which the activity component implements.
 */
package org.zenvira.kashcal;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
