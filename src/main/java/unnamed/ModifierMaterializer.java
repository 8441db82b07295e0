package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * The code's name for ComposedModifierKt.materialize (Composer.materialize(modifier)), which the
 * node emission calls before the modifier is set on the node; the result type is left to the caller.
 */
@SuppressWarnings("unchecked")
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static <T> T materialize(androidx.compose.runtime.Composer composer, Object modifier) {
        return (T) ComposedModifierKt.materializeModifier(composer, (Modifier) modifier);
    }

    public static <T> T materializeModifier(androidx.compose.runtime.Composer composer, Object modifier) {
        return (T) ComposedModifierKt.materializeModifier(composer, (Modifier) modifier);
    }
}
