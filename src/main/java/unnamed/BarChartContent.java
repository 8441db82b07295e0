package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function3;

/**
 * One of the code's R8 holder names (the Insights view's): the Compose UI's modifier materializing
 * and foundation-layout's FlowRow, in their compiled forms.
 */
public final class BarChartContent {
    private BarChartContent() {
    }

    /** ComposedModifierKt.materialize */
    public static ModifierBridge materialize(Composer composer, Object modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow,
     *  maxLines, content), the $changed word and the defaults mask passed on unchanged */
    public static void invoke(Object modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical,
            Alignment.Vertical itemAlignment, int maxItemsInEachRow, int maxLines, Function3 content, Composer composer,
            int changed, int mask) {
        FlowLayoutKt.FlowRow(ComposeUiNamesKt.toModifier(modifier), horizontal, vertical, itemAlignment,
                maxItemsInEachRow, maxLines, content, composer, changed, mask);
    }
}
