package unnamed;

/** The code's name for the runtime's RecomposeScopeImplKt. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    /** updateChangedFlags */
    public static int update(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
}
