package unnamed;

/** The code's short name for ComposedModifierKt (see ModifierMaterializer). */
public final class h00 {
    private h00() {
    }

    /** Composer.materialize(modifier) */
    public static ModifierBridge a0(androidx.compose.runtime.Composer composer, Object modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
