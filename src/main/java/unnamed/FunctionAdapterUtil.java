/*
 * Adapts activity-compose's result launcher and back handler to the code's own callback types:
 * each callback is wrapped in a Kotlin lambda returning Unit, and the launcher comes back inside a
 * PermissionLauncher.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * A Compose UI name: activity-compose's
 * rememberLauncherForActivityResult and BackHandler under the code's names.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FunctionAdapterUtil {
    private FunctionAdapterUtil() {
    }

    /** rememberLauncherForActivityResult(contract, onResult), as the code's launcher type. */
    public static PermissionLauncher rememberLauncher(LauncherContract contract, Callback onResult, Composer composer) {
        // The result reaches onResult unchanged, but the Kotlin lambda must return Unit, so
        // onResult's return value is dropped.
        ActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract,
                result -> {
                    onResult.invoke(result);
                    return Unit.INSTANCE;
                }, composer, 0);
        return new PermissionLauncher(launcher);
    }

    /** BackHandler(enabled, onBack) */
    public static void handleBack(boolean enabled, NullaryFunction onBack, Composer composer, int changed, int defaults) {
        // changed and defaults go straight to BackHandler, while the launcher passes 0.
        BackHandlerKt.BackHandler(enabled, () -> {
            onBack.invoke();
            return Unit.INSTANCE;
        }, composer, changed, defaults);
    }
}
