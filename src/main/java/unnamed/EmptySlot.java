package unnamed;

/** A name of the code's for the holder of Composer.Empty, the runtime's own sentinel (never a copy). */
public final class EmptySlot {
    private EmptySlot() {
    }

    public static final Object VALUE = androidx.compose.runtime.Composer.Companion.getEmpty();
}
