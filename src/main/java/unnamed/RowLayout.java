/*
 * Wraps foundation-layout's Row measure policy in the code's MeasurePolicyBridge. measurePolicy
 * only forwards to rowMeasurePolicy, so both give the same wrapped result for the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** The code's name for foundation-layout's RowKt: the (composable) Row measure policy. */
public final class RowLayout {
    private RowLayout() {}

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    public static MeasurePolicyBridge rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
                                                       Composer composer, int changed) {
        // The composer and changed flags pass through unchanged, so this must be called during
        // composition.
        return MeasurePolicyBridge.of(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    public static MeasurePolicyBridge measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
                                                    Composer composer, int changed) {
        // This is a second name for rowMeasurePolicy, with the same arguments and result.
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
