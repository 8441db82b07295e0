/*
 * Base broadcast receiver that injects the MidnightWidgetUpdateReceiver subclass on the first
 * onReceive. It does this by asking the component manager for the context's generated component
 * and calling that component's inject method.
 */
package org.zenvira.kashcal.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MidnightWidgetUpdateReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    // The volatile flag lets later calls skip the lock, and the recheck inside it stops two
    // concurrent first calls from injecting twice.
    if (injected) {
      return;
    }
    synchronized (injectedLock) {
      if (!injected) {
        ((MidnightWidgetUpdateReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectMidnightWidgetUpdateReceiver(UnsafeCasts.<MidnightWidgetUpdateReceiver>unsafeCast(this));
        injected = true;
      }
    }
  }

  @Override
  public void onReceive(final Context context, Intent intent) {
    inject(context);
  }
}
