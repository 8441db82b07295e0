package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's ColorSchemeKt under its compiled name: a is LocalColorScheme, read as the code's
 *  ColorScheme ({@link ej0}) from the real local of the composition at hand. */
public final class gj0 {
    private gj0() {
    }

    public static final ProvidableCompositionLocal<ej0> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ej0(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));
}
