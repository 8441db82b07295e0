package unnamed;

/** The code's name for the runtime's RecomposeScopeImplKt. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    /** updateChangedFlags */
    public static int changedFlags(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
}
