package unnamed;

/** A name of the code's for a holder of the ComposeUiNode setters (see NodeSetterRef). */
public final class LayoutAnchors {
    private LayoutAnchors() {
    }

    public static final NodeSetterRef setMeasurePolicy = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef setLocals = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setHash = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterRef setModifier = NodeSetterRef.SET_MODIFIER;

    /** Alignment.TopStart and Alignment.BottomCenter. */
    public static final androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
    public static final HorizontalAnchor bottomCenter =
            new HorizontalAnchorBridge(androidx.compose.ui.Alignment.Companion.getBottomCenter());
}
