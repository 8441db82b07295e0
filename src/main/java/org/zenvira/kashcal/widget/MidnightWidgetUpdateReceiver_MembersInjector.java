/*
 * Fills the widgetUpdateManager and dateIconRefresher fields of a MidnightWidgetUpdateReceiver
 * from two providers. injectMembers takes a value from each provider, casts it, and assigns it
 * through the static helpers, which other code can also call to set one field directly.
 */
package org.zenvira.kashcal.widget;

import org.zenvira.kashcal.ui.appicon.DateIconRefresher;

import unnamed.MembersInjector;
import unnamed.Provider;

public final class MidnightWidgetUpdateReceiver_MembersInjector implements MembersInjector {
  private final Provider widgetUpdateManagerProvider;

  private final Provider dateIconRefresherProvider;

  /**
   * Entry point for the untyped MembersInjector interface; an argument that is not a
   * MidnightWidgetUpdateReceiver throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MidnightWidgetUpdateReceiver) instance);
  }

  private MidnightWidgetUpdateReceiver_MembersInjector(
      Provider widgetUpdateManagerProvider,
      Provider dateIconRefresherProvider) {
    this.widgetUpdateManagerProvider = widgetUpdateManagerProvider;
    this.dateIconRefresherProvider = dateIconRefresherProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers.
   */
  public static MembersInjector create(
      Provider widgetUpdateManagerProvider,
      Provider dateIconRefresherProvider) {
    return new MidnightWidgetUpdateReceiver_MembersInjector(widgetUpdateManagerProvider, dateIconRefresherProvider);
  }

  public void injectMembers(MidnightWidgetUpdateReceiver instance) {
    // The manager is assigned first; if the second provider throws, the first field is already
    // set.
    injectWidgetUpdateManager(instance, (WidgetUpdateManager) widgetUpdateManagerProvider.get());
    injectDateIconRefresher(instance, (DateIconRefresher) dateIconRefresherProvider.get());
  }

  /**
   * Injects the widgetUpdateManager field of a {@link MidnightWidgetUpdateReceiver} instance.
   */
  public static void injectWidgetUpdateManager(MidnightWidgetUpdateReceiver instance,
      WidgetUpdateManager widgetUpdateManager) {
    instance.widgetUpdateManager = widgetUpdateManager;
  }

  /**
   * Injects the dateIconRefresher field of a {@link MidnightWidgetUpdateReceiver} instance.
   */
  public static void injectDateIconRefresher(MidnightWidgetUpdateReceiver instance,
      DateIconRefresher dateIconRefresher) {
    instance.dateIconRefresher = dateIconRefresher;
  }
}
