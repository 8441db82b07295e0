/*
 * Three more static names for the Box measure policy. Each passes its alignment and
 * propagateMinConstraints flag to BoxLayout.boxMeasurePolicy, so all three give what that method
 * gives for the same arguments.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** The Box measure policy under another of the code's names. */
public final class BoxLayouts {
    private BoxLayouts() {}

    public static MeasurePolicyBridge measurePolicyFor(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicyBridge boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicyBridge policy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
