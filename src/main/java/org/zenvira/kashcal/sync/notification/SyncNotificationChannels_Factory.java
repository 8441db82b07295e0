/*
 * Builds SyncNotificationChannels from an Android Context. create() stores the Context source, and
 * each get() reads it, casts it to Context and constructs a new channels object through
 * newInstance.
 */
package org.zenvira.kashcal.sync.notification;

import android.content.Context;

import unnamed.t44;

public final class SyncNotificationChannels_Factory implements t44 {
  private final t44 contextProvider;

  private SyncNotificationChannels_Factory(t44 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncNotificationChannels get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SyncNotificationChannels_Factory create(t44 contextProvider) {
    return new SyncNotificationChannels_Factory(contextProvider);
  }

  public static SyncNotificationChannels newInstance(Context context) {
    return new SyncNotificationChannels(context);
  }
}
