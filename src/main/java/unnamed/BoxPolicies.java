package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box's policies and the weight and alignment parent data, which foundation-layout publishes to inline code only (Kotlin cannot name them here). */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** LayoutWeightNode.modifyParentData: the Row/Column parent data with this weight and fill. */
    public static Object weighted(Object parentData, float weight, boolean fill) {
        RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData
                : new RowColumnParentData(0f, true, null, null);
        data.setWeight(weight);
        data.setFill(fill);
        return data;
    }

    /** HorizontalAlignNode.modifyParentData: the Row/Column parent data with this cross-axis alignment. */
    public static Object aligned(Object parentData, Alignment.Horizontal alignment) {
        RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData
                : new RowColumnParentData(0f, true, null, null);
        data.setCrossAxisAlignment(CrossAxisAlignment.Companion.horizontal$foundation_layout(alignment));
        return data;
    }

    public static MeasurePolicy emptyPolicy() {
        return BoxKt.getEmptyBoxMeasurePolicy();
    }
}
