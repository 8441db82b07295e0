package org.zenvira.kashcal.reminder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of BootCompletedReceiver, in the form of
 * Hilt_TimezoneChangeReceiver: injects the receiver from the singleton component on its first
 * broadcast. BootCompletedReceiver extends it (as the Hilt Gradle plugin makes an @AndroidEntryPoint receiver do) and
 * calls super.onReceive first.
 */
public abstract class Hilt_BootCompletedReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    if (injected) {
      return;
    }
    synchronized (injectedLock) {
      if (!injected) {
        ((BootCompletedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootCompletedReceiver(UnsafeCasts.<BootCompletedReceiver>unsafeCast(this));
        injected = true;
      }
    }
  }

  @Override
  public void onReceive(final Context context, Intent intent) {
    inject(context);
  }
}
