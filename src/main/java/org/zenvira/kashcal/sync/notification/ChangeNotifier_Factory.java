/*
 * Builds ChangeNotifier objects from five t44 sources: a Context, the notification channels, the
 * data store, an event reader and an InviteNotifier. create() only stores the sources. Each get()
 * queries all five, casts them and passes them through newInstance to the ChangeNotifier
 * constructor, so every get() yields a new notifier.
 */
package org.zenvira.kashcal.sync.notification;

import android.content.Context;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.reader.EventReader;

import unnamed.t44;

public final class ChangeNotifier_Factory implements t44 {
  private final t44 contextProvider;

  private final t44 channelsProvider;

  private final t44 dataStoreProvider;

  private final t44 eventReaderProvider;

  private final t44 inviteNotifierProvider;

  private ChangeNotifier_Factory(t44 contextProvider,
      t44 channelsProvider,
      t44 dataStoreProvider, t44 eventReaderProvider,
      t44 inviteNotifierProvider) {
    this.contextProvider = contextProvider;
    this.channelsProvider = channelsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.eventReaderProvider = eventReaderProvider;
    this.inviteNotifierProvider = inviteNotifierProvider;
  }

  @Override
  public ChangeNotifier get() {
    // The sources are queried left to right in constructor order. All sources share one declared
    // type, so a source given at the wrong position in create() still compiles and fails here with
    // a ClassCastException. If an earlier source throws, the later ones are never queried.
    return newInstance((Context) contextProvider.get(), (ChangeNotificationChannels) channelsProvider.get(), (KashCalDataStore) dataStoreProvider.get(), (EventReader) eventReaderProvider.get(), (InviteNotifier) inviteNotifierProvider.get());
  }

  public static ChangeNotifier_Factory create(t44 contextProvider,
      t44 channelsProvider,
      t44 dataStoreProvider, t44 eventReaderProvider,
      t44 inviteNotifierProvider) {
    return new ChangeNotifier_Factory(contextProvider, channelsProvider, dataStoreProvider, eventReaderProvider, inviteNotifierProvider);
  }

  public static ChangeNotifier newInstance(Context context, ChangeNotificationChannels channels,
      KashCalDataStore dataStore, EventReader eventReader, InviteNotifier inviteNotifier) {
    return new ChangeNotifier(context, channels, dataStore, eventReader, inviteNotifier);
  }
}
