package unnamed;

/** A name of the code's for a holder of the platform's composition locals (LocalContext, LocalDensity, ...). */
public final class AndroidLocals {
    private AndroidLocals() {
    }

    public static final androidx.compose.runtime.ProvidableCompositionLocal context = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
    public static final androidx.compose.runtime.ProvidableCompositionLocal CONTEXT = context;
    public static final androidx.compose.runtime.ProvidableCompositionLocal localContext = context;
    /** LocalResources, under the key type the code holds it as */
    public static final LocalKey resources = new LocalKey(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalResources());
    public static final androidx.compose.runtime.ProvidableCompositionLocal RESOURCES = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalResources();
    public static final androidx.compose.runtime.ProvidableCompositionLocal localResources = RESOURCES;
}
