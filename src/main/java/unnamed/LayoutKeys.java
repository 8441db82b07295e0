package unnamed;

/** A name of the code's for a holder of the ComposeUiNode setters (see NodeSetterRef). */
public final class LayoutKeys {
    private LayoutKeys() {
    }

    public static final NodeSetterRef setModifier = NodeSetterRef.SET_MODIFIER;
    public static final NodeSetterRef setMeasurePolicy = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef setLocals = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setLocalMap = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setKeyHash = NodeSetterRef.SET_COMPOSITE_KEY_HASH;

    /** The swipe row's alignments: Box's default (TopStart), the delete area at the end of the row, its icon and
     *  label centred, and the label row's vertical alignment. */
    public static final androidx.compose.ui.Alignment defaultAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
    public static final androidx.compose.ui.Alignment backgroundAlignment = androidx.compose.ui.Alignment.Companion.getCenterEnd();
    public static final androidx.compose.ui.Alignment deleteAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
    public static final androidx.compose.ui.Alignment.Vertical rowVerticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
    /** Alignment.Start and Alignment.CenterVertically, as the Java screens pass them to Column and Row */
    public static final androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
    public static final androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
}
