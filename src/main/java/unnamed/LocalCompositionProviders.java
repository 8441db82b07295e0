package unnamed;

/** A name of the code's for a holder of the platform's composition locals (LocalContext, LocalDensity, ...). */
public final class LocalCompositionProviders {
    private LocalCompositionProviders() {
    }

    public static final androidx.compose.runtime.ProvidableCompositionLocal localDensity = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    public static final androidx.compose.runtime.ProvidableCompositionLocal density = localDensity;
    public static final androidx.compose.runtime.ProvidableCompositionLocal windowInfo = androidx.compose.ui.platform.CompositionLocalsKt.getLocalWindowInfo();
    public static final androidx.compose.runtime.ProvidableCompositionLocal keyboardHandle = androidx.compose.ui.platform.CompositionLocalsKt.getLocalSoftwareKeyboardController();
}
