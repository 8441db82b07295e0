/*
 * Static routes into foundation-layout's BoxKt for Java callers. box draws a content-less Box from
 * a modifier object converted by ComposeUiNamesKt.toModifier. boxMeasurePolicy wraps
 * maybeCachedBoxMeasurePolicy in a MeasurePolicyBridge, and measurePolicy and boxPolicy hand on to
 * it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** The code's name for foundation-layout's BoxKt: the empty Box and the Box measure policy. */
public final class BoxLayout {
    private BoxLayout() {}

    /** Box(modifier), the content-less Box */
    public static void box(Object modifier, Composer composer, int changed) {
        // The composer and the changed word pass through unchanged, so the caller's own changed
        // bits reach Box.
        BoxKt.Box(ComposeUiNamesKt.toModifier(modifier), composer, changed);
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    public static MeasurePolicyBridge boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return MeasurePolicyBridge.of(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static MeasurePolicyBridge measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicyBridge boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
