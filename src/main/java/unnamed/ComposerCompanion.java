package unnamed;

/** A name of the code's for the holder of Composer.Empty, the runtime's own sentinel (never a copy). */
public final class ComposerCompanion {
    private ComposerCompanion() {
    }

    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
}
