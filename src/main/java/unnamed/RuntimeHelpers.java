package unnamed;

/** A name of the code's for rememberUpdatedState (see BitMaskUtil) and updateChangedFlags. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** updateChangedFlags */
    public static int adjustChangedFlags(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }

    public static StateRef rememberLatest(Object value, androidx.compose.runtime.Composer composer) { return BitMaskUtil.rememberUpdated(value, composer); }
}
