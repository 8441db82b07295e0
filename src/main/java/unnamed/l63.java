package unnamed;

/** The code's short name for the runtime's RecomposeScopeImplKt. */
public final class l63 {
    /** Int.sp (TextUnitKt), packed */
    public static long G(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }

    private l63() {
    }

    /** updateChangedFlags */
    public static int c0(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
}
