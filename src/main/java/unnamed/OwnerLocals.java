package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * A Compose UI name: LocalViewModelStoreOwner's
 * current owner, as the code's StoreOwner (null when none is provided).
 */
public final class OwnerLocals {
    private OwnerLocals() {
    }

    public static StoreOwner current(Composer composer) {
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        return owner == null ? null : StoreOwner.of(owner);
    }
}
