/*
 * Builds SyncNotificationManager objects from a Context source and a SyncNotificationChannels
 * source. create() stores both. Each get() queries the Context source first, then the channels
 * source, casts both results and constructs a new manager through newInstance.
 */
package org.zenvira.kashcal.sync.notification;

import android.content.Context;

import unnamed.t44;

public final class SyncNotificationManager_Factory implements t44 {
  private final t44 contextProvider;

  private final t44 channelsProvider;

  private SyncNotificationManager_Factory(t44 contextProvider,
      t44 channelsProvider) {
    this.contextProvider = contextProvider;
    this.channelsProvider = channelsProvider;
  }

  @Override
  public SyncNotificationManager get() {
    // A null from either source passes through its cast unchanged.
    return newInstance((Context) contextProvider.get(), (SyncNotificationChannels) channelsProvider.get());
  }

  public static SyncNotificationManager_Factory create(t44 contextProvider,
      t44 channelsProvider) {
    return new SyncNotificationManager_Factory(contextProvider, channelsProvider);
  }

  public static SyncNotificationManager newInstance(Context context,
      SyncNotificationChannels channels) {
    return new SyncNotificationManager(context, channels);
  }
}
