package unnamed;

/** A name of the code's for the holder of Composer.Empty, the runtime's own sentinel (never a copy). */
public final class oo0 {
    private oo0() {
    }

    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
}
