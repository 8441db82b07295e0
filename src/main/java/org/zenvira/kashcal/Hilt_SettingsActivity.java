/*
 * Base activity that injects SettingsActivity's fields when its context first becomes available,
 * which happens inside ComponentActivity's onCreate. It also routes view-model creation through
 * Hilt's factory. A single component manager is created lazily under a lock and then reused, and
 * generatedComponent, inject and the lifecycle hooks all go through it. onCreate initialises the
 * manager's saved-state holders and onDestroy clears them.
 */
package org.zenvira.kashcal;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of SettingsActivity, in the form of the main
 * activity's base (unnamed.HiltFragmentActivity): injects the activity from the activity component
 * once its context is available, and hands its view models Hilt's factory.
 */
public abstract class Hilt_SettingsActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile together with componentManagerLock lets componentManager() create the manager once
     * and publish it safely to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject() from injecting twice if the context-available callback fires again.
     */
    private boolean injected = false;

    public Hilt_SettingsActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * componentManager() calls this only while no manager is set. A subclass may override it to
     * supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked read skips the lock once a manager exists, and the locked
        // re-check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so classes in the activity's view-model key set are built by
        // Hilt and all others fall through to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so any repeated call returns early.
            injected = true;
            ((SettingsActivity_GeneratedInjector) generatedComponent()).injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context listener has already injected the
        // fields.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy has finished the activity's own teardown.
        componentManager().clearSavedStateHandleHolders();
    }
}
