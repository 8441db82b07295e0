package org.zenvira.kashcal.reminder.receiver;

// The Hilt-generated base, in the form of widget/Hilt_TimezoneChangeReceiver.

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReminderActionReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    // The volatile read avoids locking after the first injection. The recheck under the lock keeps
    // injection to one run.
    if (injected) {
      return;
    }
    synchronized (injectedLock) {
      if (!injected) {
        ((ReminderActionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReminderActionReceiver(UnsafeCasts.<ReminderActionReceiver>unsafeCast(this));
        // Set only after injection completes, so a throwing injection is retried on the next call.
        injected = true;
      }
    }
  }

  @Override
  public void onReceive(final Context context, Intent intent) {
    inject(context);
  }
}
