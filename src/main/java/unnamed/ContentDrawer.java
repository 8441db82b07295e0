package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.geometry.GeometryUtilsKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

/**
 * One short name the code uses for several library helpers (R8 merged their holders): the geometry's
 * number format and a modifier node's read of a composition local (issue 5).
 */
public final class ContentDrawer {
    private ContentDrawer() {
    }

    /** ui-geometry's toStringAsFixed(value, 1), as Size and Offset print their floats. */
    public static String formatDecimal(float value) {
        return GeometryUtilsKt.toStringAsFixed(value, 1);
    }

    /** CompositionLocalConsumerModifierNode.currentValueOf(local), a modifier node's read of a local. */
    public static <T> T currentValueOf(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }
}
