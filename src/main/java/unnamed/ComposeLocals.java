package unnamed;

/** A name of the code's for a holder of the platform's composition locals (LocalContext, LocalDensity, ...), held as LocalKey as the code reads them. */
public final class ComposeLocals {
    private ComposeLocals() {
    }

    public static final LocalKey localContext = new LocalKey(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
    public static final LocalKey localResources = new LocalKey(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalResources());
}
