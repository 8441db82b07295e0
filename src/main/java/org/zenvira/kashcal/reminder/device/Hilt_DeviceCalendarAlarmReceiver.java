package org.zenvira.kashcal.reminder.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of DeviceCalendarAlarmReceiver, in the form of
 * Hilt_TimezoneChangeReceiver: injects the receiver from the singleton component on its first
 * broadcast. DeviceCalendarAlarmReceiver extends it (as the Hilt Gradle plugin makes an @AndroidEntryPoint receiver do) and
 * calls super.onReceive first.
 */
public abstract class Hilt_DeviceCalendarAlarmReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    if (injected) {
      return;
    }
    synchronized (injectedLock) {
      if (!injected) {
        ((DeviceCalendarAlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDeviceCalendarAlarmReceiver(UnsafeCasts.<DeviceCalendarAlarmReceiver>unsafeCast(this));
        injected = true;
      }
    }
  }

  @Override
  public void onReceive(final Context context, Intent intent) {
    inject(context);
  }
}
