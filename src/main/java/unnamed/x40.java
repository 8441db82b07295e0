package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;

/** foundation-layout's SpacerKt under its compiled name: a is Spacer(modifier). */
public final class x40 {
    private x40() {
    }

    public static void a(Object modifier, Composer composer, int changed) {
        SpacerKt.Spacer(ComposeUiNamesKt.toModifier(modifier), composer, changed);
    }
}
