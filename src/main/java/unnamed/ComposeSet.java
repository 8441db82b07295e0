package unnamed;

/** Another name of the code's for ComposedModifierKt.materializeModifier (see ModifierMaterializer). */
public final class ComposeSet {
    private ComposeSet() {
    }

    public static ModifierBridge materialize(androidx.compose.runtime.Composer composer, Object modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
