package unnamed;

/** A name of the code's for a holder of the platform's composition locals (LocalContext, LocalDensity, ...). */
public final class Locals {
    private Locals() {
    }

    public static final androidx.compose.runtime.ProvidableCompositionLocal view = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView();
    public static final androidx.compose.runtime.ProvidableCompositionLocal resolver = androidx.compose.ui.platform.CompositionLocalsKt.getLocalFontFamilyResolver();
}
