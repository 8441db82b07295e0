package unnamed;

import androidx.compose.runtime.Composer;

/** foundation-layout's SpacerKt as the Java screens name it without an import: Spacer(modifier) in the
 *  shortened form (composer first, no $changed), which passes 0 as $changed. One merged class: it also holds
 *  a cached icon of the insights card. */
public final class SpacerKt {
    private SpacerKt() {
    }

    /** The cached TrendingDown icon (built on first use by the insights card). */
    public static ImageVector trendingDownIcon;

    public static void Spacer(Composer composer, Object modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUiNamesKt.toModifier(modifier), composer, 0);
    }
}
