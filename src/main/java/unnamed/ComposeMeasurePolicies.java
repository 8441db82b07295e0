/*
 * Two static aliases that pass the horizontal arrangement, vertical alignment, composer and
 * changed bitmask straight to RowLayout.rowMeasurePolicy and return its MeasurePolicyBridge
 * unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** RowKt's measure policy under another of the code's names. */
public final class ComposeMeasurePolicies {
    /**
     * A private constructor keeps this a static-only holder.
     */
    private ComposeMeasurePolicies() {}

    public static MeasurePolicyBridge rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
                                                       Composer composer, int changed) {
        return RowLayout.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * This matches rowMeasurePolicy exactly; changing one without the other would make the two
     * names behave differently.
     */
    public static MeasurePolicyBridge rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
                                                Composer composer, int changed) {
        return RowLayout.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
