/*
 * Wraps foundation-layout's Column measure policy in the code's MeasurePolicyBridge under four
 * method names. Three of them only forward to columnMeasurePolicy, so it is the single place to
 * change. Because the policy is composable, each of them must run during composition with the
 * caller's composer.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** The code's name for foundation-layout's ColumnKt: the (composable) Column measure policy. */
public final class ColumnLayout {
    private ColumnLayout() {}

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    public static MeasurePolicyBridge columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
                                                          Composer composer, int changed) {
        // The composer and the changed flags go through unchanged, and the library's result is
        // wrapped on every call.
        return MeasurePolicyBridge.of(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /**
     * Same result as columnMeasurePolicy.
     */
    public static MeasurePolicyBridge measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
                                                    Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Same result as columnMeasurePolicy.
     */
    public static MeasurePolicyBridge rememberMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
                                                            Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Same result as columnMeasurePolicy.
     */
    public static MeasurePolicyBridge column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
                                             Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
