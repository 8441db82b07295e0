package unnamed;

/** A name of the code's for rememberUpdatedState (see BitMaskUtil). */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static StateRef rememberLatest(Object value, androidx.compose.runtime.Composer composer) { return BitMaskUtil.rememberUpdated(value, composer); }
}
