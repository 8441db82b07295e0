package unnamed;

/** The code's name for the runtime's RecomposeScopeImplKt. */
public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
}
