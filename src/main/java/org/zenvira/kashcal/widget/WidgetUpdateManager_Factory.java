/*
 * Builds WidgetUpdateManager objects from a single Context provider that is read on every get and
 * passed to newInstance.
 */
package org.zenvira.kashcal.widget;

import android.content.Context;

import unnamed.Provider;

public final class WidgetUpdateManager_Factory implements Provider {
  private final Provider contextProvider;

  private WidgetUpdateManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetUpdateManager get() {
    return newInstance((Context) contextProvider.get());
  }

  /**
   * Returns a new factory on each call, each one holding the given provider.
   */
  public static WidgetUpdateManager_Factory create(Provider contextProvider) {
    return new WidgetUpdateManager_Factory(contextProvider);
  }

  public static WidgetUpdateManager newInstance(Context context) {
    return new WidgetUpdateManager(context);
  }
}
