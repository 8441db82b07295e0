package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;

/** The code's name for material3's TypographyKeyTokens.value (the theme's style for a token). */
public final class TypographyResolver {
    private TypographyResolver() {
    }

    public static TextStyleSpec resolve(TypographyKeyTokens token, androidx.compose.runtime.Composer composer) {
        return TextStyleSpec.of(TypographyKt.getValue(token, composer, 0));
    }
}
