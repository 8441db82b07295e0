package unnamed;

import androidx.compose.ui.ComposedModifierKt;

/**
 * The code's name for ComposedModifierKt.materializeModifier (Composer.materialize(modifier)), which
 * the node emission calls before the modifier is set on the node. The code's modifier goes in as
 * the real Modifier and comes back under the code's modifier names (ModifierBridge).
 */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static ModifierBridge materialize(androidx.compose.runtime.Composer composer, Object modifier) {
        return ModifierBridge.of(ComposedModifierKt.materializeModifier(composer, ComposeUiNamesKt.toModifier(modifier)));
    }

    public static ModifierBridge materializeModifier(androidx.compose.runtime.Composer composer, Object modifier) {
        return materialize(composer, modifier);
    }
}
