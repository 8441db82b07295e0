package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;

/** The code's name for material3's LocalTypography, held as a LocalKey: read as the
 *  code's Typography view (a TypographySet) computed from the real local of the composition at hand. */
public final class LocalTypography {
    private LocalTypography() {}

    public static final LocalKey local = new LocalKey(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new TypographySet(scope.getCurrentValue(TypographyKt.getLocalTypography()))));
    public static final LocalKey KEY = local;
    public static final LocalKey LOCAL = local;
    public static final LocalKey key = local;
    public static final LocalKey current = local;
    public static final LocalKey typography = local;
}
