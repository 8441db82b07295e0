package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** A Compose UI name: material3's LocalColorScheme (internal to Kotlin), read as the home body's {@link Palette}. */
public final class PaletteLocals {
    private PaletteLocals() {
    }

    public static final ProvidableCompositionLocal<Palette> localPalette = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new Palette(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));
}
