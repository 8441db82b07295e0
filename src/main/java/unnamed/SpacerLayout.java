package unnamed;

import androidx.compose.runtime.Composer;

/** foundation-layout's Spacer(modifier) under another of the code's names, in the shortened form (composer
 *  first, no $changed), as SpacerKt.Spacer. */
public final class SpacerLayout {
    private SpacerLayout() {
    }

    public static void spacer(Composer composer, Object modifier) {
        SpacerKt.Spacer(composer, modifier);
    }
}
