package unnamed;

/** Another name of the code's for the composer's materialize of a modifier (see ModifierMaterializer). */
public final class ComposeNodeFactory2 {
    private ComposeNodeFactory2() {
    }

    public static ModifierBridge materialize(androidx.compose.runtime.Composer composer, Object modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
