package unnamed;

import androidx.compose.ui.Alignment;

/** An R8-merged name: the layout node's setters (ComposeUiNode.Companion) and two alignments. */
public final class zd1 {
    private zd1() {}

    /** ComposeUiNode.SetModifier */
    public static final NodeSetterRef z = LayoutConstants.setModifier;
    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final NodeSetterRef A = LayoutConstants.setLocalMap;
    /** ComposeUiNode.SetMeasurePolicy */
    public static final NodeSetterRef B = LayoutConstants.setMeasurePolicy;
    /** ComposeUiNode.SetCompositeKeyHash */
    public static final NodeSetterRef C = LayoutConstants.setCompositeKeyHash;
    /** Alignment.CenterVertically */
    public static final Alignment.Vertical q = Alignment.Companion.getCenterVertically();
    /** Alignment.Start */
    public static final Alignment.Horizontal s = Alignment.Companion.getStart();
}
