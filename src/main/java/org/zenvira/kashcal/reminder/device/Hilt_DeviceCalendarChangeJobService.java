package org.zenvira.kashcal.reminder.device;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of DeviceCalendarChangeJobService:
 * injects the service from its service component before its onCreate. The service extends it (as the
 * Hilt Gradle plugin makes an @AndroidEntryPoint service do).
 */
public abstract class Hilt_DeviceCalendarChangeJobService extends JobService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceCalendarChangeJobService_GeneratedInjector) this.generatedComponent()).injectDeviceCalendarChangeJobService(UnsafeCasts.<DeviceCalendarChangeJobService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
