package unnamed;

/** A name of the code's for a holder of the platform's composition locals (LocalContext, LocalDensity, ...). */
public final class PlatformLocals {
    private PlatformLocals() {
    }

    public static final androidx.compose.runtime.ProvidableCompositionLocal localContext = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
    public static final androidx.compose.runtime.ProvidableCompositionLocal localLayoutDirection = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();
}
