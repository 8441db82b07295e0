/*
 * Serves as the application base that owns the app-wide dependency component and fills in the
 * application's own members at startup: onCreate calls hiltInternalInject before super.onCreate,
 * and the injected flag makes later calls do nothing.
 */
package org.zenvira.kashcal;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new Hilt_KashCalApplication$1(this));
    private boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The object must really be a KashCalApplication at runtime, otherwise the cast throws
     * ClassCastException during injection.
     */
    public void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((KashCalApplication_GeneratedInjector) generatedComponent()).injectKashCalApplication((KashCalApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }
}
