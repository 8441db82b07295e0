/*
 * Lifecycle observer that ties one key to a shared Repository. On start it registers the converter
 * and callback for that key and hands the callback any value waiting under the key. Stop
 * unregisters the key and destroy asks the repository to release it, while other events are
 * ignored.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateLifecycleObserver implements StateChangeObserver {

    public final Repository repository;

    public final String key;

    public final SavedStateCallback callback;

    public final RequestParams converter;

    public SavedStateLifecycleObserver(Repository repository, String key, SavedStateCallback callback, RequestParams converter) {
        this.repository = repository;
        this.key = key;
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public final void onStateChanged(LifecycleHost owner, LifecycleEvent event) {
        String key = this.key;
        Repository repository = this.repository;
        Map map = repository.observers;
        if (LifecycleEvent.ON_START == event) {
            Bundle bundle = repository.savedState;
            LinkedHashMap pendingValues = repository.pendingValues;
            RequestParams requestParams = this.converter;
            SavedStateCallback savedStateCallback = this.callback;
            // put replaces any earlier registration under the same key.
            map.put(key, new DualHolder(requestParams, savedStateCallback));
            // containsKey is checked so that a stored null is still delivered, and the entry is
            // removed, so it is delivered once.
            if (pendingValues.containsKey(key)) {
                Object pending = pendingValues.get(key);
                pendingValues.remove(key);
                savedStateCallback.restore(pending);
            }
            // A saved bundle entry is delivered after any pending value, decoded with its stored
            // version and removed from the bundle. If both exist, restore runs twice, with the
            // pending value first.
            SavedEntry savedEntry = (SavedEntry) BundleUtil.getValue(key, bundle);
            if (savedEntry != null) {
                bundle.remove(key);
                int version = savedEntry.version;
                savedStateCallback.restore(requestParams.decode(savedEntry.value, version));
            }
        } else if (LifecycleEvent.ON_STOP == event) {
            map.remove(key);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            repository.release(key);
        }
    }
}
