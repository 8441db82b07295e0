package unnamed;

import androidx.compose.material3.TypographyKt;

/** The code's name for material3's LocalTypography, held as the runtime part's LocalKey. */
public final class LocalTypography {
    private LocalTypography() {}

    public static final LocalKey local = new LocalKey(TypographyKt.getLocalTypography());
    public static final LocalKey KEY = local;
    public static final LocalKey LOCAL = local;
    public static final LocalKey key = local;
    public static final LocalKey current = local;
    public static final LocalKey typography = local;
}
