/*
 * Forwards to material3's SnackbarHost after unwrapping the code's holders.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/** A Compose UI name: material3's SnackbarHost. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SnackbarHosts {
    private SnackbarHosts() {
    }

    /** SnackbarHost(hostState, modifier, snackbar) */
    public static void host(ThemeProvider hostState, Object modifier, Object snackbar, Composer composer, int changed,
            int defaults) {
        // A null modifier is passed as null instead of being converted; the real host state comes
        // from the holder's state field.
        SnackbarHostKt.SnackbarHost(hostState.state, modifier == null ? null : ComposeUiNamesKt.toModifier(modifier),
                (Function3) snackbar, composer, changed, defaults);
    }
}
