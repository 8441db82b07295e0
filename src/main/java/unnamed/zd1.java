package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

/** An R8-merged name: the layout node's setters (ComposeUiNode.Companion) and two alignments. */
@SuppressWarnings("rawtypes")
public final class zd1 {
    private zd1() {}

    /** ComposeUiNode.SetModifier */
    public static final Function2 z = LayoutConstants.setModifier;
    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2 A = LayoutConstants.setLocalMap;
    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2 B = LayoutConstants.setMeasurePolicy;
    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2 C = LayoutConstants.setCompositeKeyHash;
    /** Alignment.CenterVertically */
    public static final Alignment.Vertical q = Alignment.Companion.getCenterVertically();
    /** Alignment.Start */
    public static final Alignment.Horizontal s = Alignment.Companion.getStart();
}
