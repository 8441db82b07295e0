/*
 * Implemented by the generated component that Hilt_MidnightWidgetUpdateReceiver casts to before
 * injecting.
 */
package org.zenvira.kashcal.widget;

public interface MidnightWidgetUpdateReceiver_GeneratedInjector {
  void injectMidnightWidgetUpdateReceiver(MidnightWidgetUpdateReceiver midnightWidgetUpdateReceiver);
}
