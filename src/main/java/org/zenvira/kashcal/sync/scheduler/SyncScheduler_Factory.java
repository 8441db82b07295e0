/*
 * Creates a SyncScheduler from an Android Context and a ChangeNotificationChannels object. Both
 * are fetched afresh from stored providers on each get and cast to their types before newInstance
 * calls the constructor.
 */
package org.zenvira.kashcal.sync.scheduler;

import android.content.Context;

import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels;

import unnamed.Provider;

public final class SyncScheduler_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider changeNotificationChannelsProvider;

  private SyncScheduler_Factory(Provider contextProvider,
      Provider changeNotificationChannelsProvider) {
    this.contextProvider = contextProvider;
    this.changeNotificationChannelsProvider = changeNotificationChannelsProvider;
  }

  @Override
  public SyncScheduler get() {
    // The Context is requested first. Each call constructs a distinct SyncScheduler, and nothing
    // here caches the result.
    return newInstance((Context) contextProvider.get(), (ChangeNotificationChannels) changeNotificationChannelsProvider.get());
  }

  public static SyncScheduler_Factory create(Provider contextProvider,
      Provider changeNotificationChannelsProvider) {
    return new SyncScheduler_Factory(contextProvider, changeNotificationChannelsProvider);
  }

  public static SyncScheduler newInstance(Context context,
      ChangeNotificationChannels changeNotificationChannels) {
    return new SyncScheduler(context, changeNotificationChannels);
  }
}
