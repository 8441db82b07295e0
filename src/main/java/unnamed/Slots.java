package unnamed;

/** A name of the code's for the holder of Composer.Empty, the runtime's own sentinel (never a copy). */
public final class Slots {
    private Slots() {
    }

    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}
