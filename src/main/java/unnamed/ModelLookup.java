/*
 * Obtains a view model from inside composition by handing the code's class, owner, factory and
 * extras wrappers to the lifecycle library's composable lookup. Owner and extras must be non-null,
 * since both are unwrapped here.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

/**
 * A Compose UI name: lifecycle-viewmodel-compose's
 * viewModel(modelClass, owner, factory, extras).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ModelLookup {
    private ModelLookup() {
    }

    public static Object obtain(KClass modelClass, StoreOwner owner, ModelFactory factory, CreationData extras,
            Composer composer) {
        // No key is passed, and the two trailing zeros give no changed or default flags.
        return ViewModelKt.viewModel(modelClass, owner.getReal(), null, factory, extras.real, composer, 0, 0);
    }
}
