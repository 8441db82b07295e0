/*
 * Builds ChangeNotificationChannels from an Android Context. create() stores the Context source,
 * and each get() fetches the Context, casts it and passes it to newInstance, which calls the
 * constructor once per call.
 */
package org.zenvira.kashcal.sync.notification;

import android.content.Context;

import unnamed.t44;

public final class ChangeNotificationChannels_Factory implements t44 {
  private final t44 contextProvider;

  private ChangeNotificationChannels_Factory(t44 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeNotificationChannels get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ChangeNotificationChannels_Factory create(t44 contextProvider) {
    return new ChangeNotificationChannels_Factory(contextProvider);
  }

  public static ChangeNotificationChannels newInstance(Context context) {
    return new ChangeNotificationChannels(context);
  }
}
