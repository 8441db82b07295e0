/*
 * Passes rememberSaveable's inputs, saver, initializer, composer and change flags unchanged to
 * Compose's saveable runtime and returns its value.
 */
package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/** A name of the code's for rememberSaveable(inputs, saver, init). */
public final class SaveableState {
    private SaveableState() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        // The cast is unchecked: erasure makes it a no-op at runtime.
        return RememberSaveableKt.rememberSaveable(inputs, saver, (Function0<Object>) init, composer, changed);
    }
}
