/*
 * Implemented by the generated component that Hilt_TimezoneChangeReceiver casts to before
 * injecting.
 */
package org.zenvira.kashcal.widget;

public interface TimezoneChangeReceiver_GeneratedInjector {
  void injectTimezoneChangeReceiver(TimezoneChangeReceiver timezoneChangeReceiver);
}
