package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's TypographyKt under its compiled name: a is LocalTypography, read as the code's
 *  Typography ({@link cq5}) from the real local of the composition at hand. */
public final class eq5 {
    private eq5() {
    }

    public static final ProvidableCompositionLocal<cq5> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new cq5(scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
