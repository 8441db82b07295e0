/*
 * Acts as a saved-state provider by passing every provider call straight to the wrapped handle. It
 * is also a registry owner whose lifecycle and registry controller are created on demand. The
 * constructor builds and restores the controller at once only when the handle holds a Bundle under
 * the registry key; otherwise getSavedStateRegistry creates it on first call and restores with
 * null. Either way, the constructor then registers a provider on the handle under that same key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * Saved-state registry owner that forwards the {@link SavedStateProvider} calls to a wrapped
 * {@link SavedStateHandle} and restores its registry from the state that handle holds.
 */
public final class SavedStateOwnerDelegate implements SavedStateProvider, SavedStateRegistryOwner {

    public LifecycleRegistry lifecycleRegistry;
    public final SavedStateHandle savedStateHandle;
    public SavedStateController savedStateController;

    public SavedStateOwnerDelegate(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;

        Object result = savedStateHandle.consumeRestored("androidx.savedstate.SavedStateRegistry");
        // Any non-Bundle value, or no value, counts as no restored state.
        Bundle state = result instanceof Bundle ? (Bundle) result : null;
        // The field is always null at this point, so only the Bundle test decides.
        if (state != null && savedStateController == null) {
            SavedStateRegistryHolder holder = new SavedStateRegistryHolder(this, new TaskDispatcher(this, (byte) 7));
            SavedStateController controller = new SavedStateController(holder);
            this.savedStateController = controller;
            controller.performRestore(state);
        }

        // Registered after the restore step, under the same key that was read above.
        savedStateHandle.registerProvider("androidx.savedstate.SavedStateRegistry", new TaskDispatcher(this, (byte) 5));
    }

    @Override
    public final ProviderEntry registerProvider(String key, NullaryFunction initializer) {
        return savedStateHandle.registerProvider(key, initializer);
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return savedStateHandle.canBeSaved(value);
    }

    @Override
    public final Map performSave() {
        return savedStateHandle.performSave();
    }

    @Override
    public final Object consumeRestored(String key) {
        return savedStateHandle.consumeRestored(key);
    }

    @Override
    public final Lifecycle getLifecycle() {
        LifecycleRegistry lifecycle = lifecycleRegistry;
        // Created on the first call and reused after that.
        if (lifecycle == null) {
            lifecycle = new LifecycleRegistry(this, false);
            lifecycleRegistry = lifecycle;
        }
        return lifecycle;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        SavedStateController controller = this.savedStateController;
        if (controller == null) {
            SavedStateRegistryHolder holder = new SavedStateRegistryHolder(this, new TaskDispatcher(this, (byte) 7));
            SavedStateController newController = new SavedStateController(holder);
            this.savedStateController = newController;
            // Reached only when the constructor found no Bundle, so the registry starts with no
            // restored state.
            newController.performRestore(null);
            controller = newController;
        }
        return controller.savedStateRegistry;
    }
}
