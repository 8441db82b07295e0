/*
 * Base for the app's main activity that connects it to a Hilt-style dependency graph. One
 * ActivityComponentManager is created lazily and shared. Its generated component injects the
 * activity at most once and backs the default ViewModel factory. The constructor registers a
 * context-available listener built from this activity. Saved-state handle holders are set up after
 * super.onCreate and cleared after super.onDestroy.
 */
package unnamed;

import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.MainActivity_GeneratedInjector;

public abstract class HiltFragmentActivity extends androidx.fragment.app.f implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first read in componentManager() sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Not synchronized or volatile, so the once-only guarantee of inject() holds only for calls on
     * one thread.
     */
    private boolean injected = false;

    public HiltFragmentActivity() {
        // The cast means any subclass that is not MainActivity fails here with ClassCastException
        // during construction.
        addOnContextAvailableListener(new ContextAvailableInjector((MainActivity) this, (byte) 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant inject() call during injection
            // returns without injecting again.
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
