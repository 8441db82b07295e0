/*
 * Holds static constants that give several names to a few shared values: the ComposeUiNode setter
 * references held by NodeSetterRef, and Compose Alignment values wrapped once in the code's bridge
 * types. Callers read the name they know and get the same object as any other name for that value.
 * There are no methods, and everything is set when the class initializes.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** A name of the code's for a holder of the ComposeUiNode setters (see NodeSetterRef). */
public final class ColorDefaultsKt {
    /**
     * Only static constants live here, so the class is never instantiated.
     */
    private ColorDefaultsKt() {
    }

    /**
     * Both names read the same NodeSetterRef field at class initialization, so they hold one
     * reference and compare equal by identity.
     */
    public static final NodeSetterRef setModifier = NodeSetterRef.SET_MODIFIER;
    public static final NodeSetterRef SET_MODIFIER = NodeSetterRef.SET_MODIFIER;
    public static final NodeSetterRef setMeasurePolicy = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef SET_MEASURE_POLICY = NodeSetterRef.SET_MEASURE_POLICY;
    /**
     * A third name for the measure-policy setter, again the same reference as the two above.
     */
    public static final NodeSetterRef setPolicy = NodeSetterRef.SET_MEASURE_POLICY;
    /**
     * From here through SET_LOCALS, every name holds the composition-local-map setter.
     */
    public static final NodeSetterRef setLocalMap = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef SET_LOCAL_MAP = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef SET_COMPOSITION_LOCAL_MAP = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setLocalValues = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setCompositionLocalMap = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setLocals = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef SET_LOCALS = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    /**
     * From here on, every name except setCompositionContext holds the composite-key-hash setter.
     */
    public static final NodeSetterRef setCompositeKeyHash = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterRef SET_COMPOSITE_KEY_HASH = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterRef setKeyHash = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    /** The setters as ContentDispatcher names them: the node's composition-local map and its composite key hash. */
    public static final NodeSetterRef setCompositionContext = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setCompositionKey = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterRef SET_KEY_HASH = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterRef setCompositeHash = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterRef setCompoundKey = NodeSetterRef.SET_COMPOSITE_KEY_HASH;

    /** Alignment.Start and Alignment.End (horizontal) under the code's names. */
    public static final HorizontalAlignmentBridge startAlignment = new HorizontalAlignmentBridge(Alignment.Companion.getStart());
    /**
     * Each bridge is constructed once at class initialization and then shared by all its alias
     * names, never rebuilt per call.
     */
    public static final HorizontalAlignmentBridge endAlignment = new HorizontalAlignmentBridge(Alignment.Companion.getEnd());

    /** Alignment.CenterVertically under the code's names. */
    public static final VerticalAlignmentBridge CENTER_VERTICALLY = new VerticalAlignmentBridge(Alignment.Companion.getCenterVertically());
    /**
     * These aliases must stay below CENTER_VERTICALLY, because Java rejects a static initializer
     * that reads a field declared later by its simple name.
     */
    public static final VerticalAlignmentBridge CENTER_VERTICAL = CENTER_VERTICALLY;
    public static final VerticalAlignmentBridge centerVertically = CENTER_VERTICALLY;
    /** Alignment.Top under the code's names. */
    public static final VerticalAlignmentBridge TOP = new VerticalAlignmentBridge(Alignment.Companion.getTop());
    /**
     * Same object as TOP, not a second bridge around Alignment.Top.
     */
    public static final VerticalAlignmentBridge topAlignment = TOP;
    /** Alignment.Start (horizontal) under more of the code's names. */
    public static final HorizontalAlignmentBridge START = startAlignment;
    /**
     * START and start reuse the startAlignment bridge above, so all three names are one instance.
     */
    public static final HorizontalAlignmentBridge start = startAlignment;

    /** The nine two-dimensional alignments (Alignment.TopStart ... BottomEnd); Box's default is TopStart. */
    public static final BiasContentAlignment TOP_START = new BiasContentAlignment(Alignment.Companion.getTopStart());
    /**
     * Each of the nine is a separate BiasContentAlignment built around the matching
     * Alignment.Companion value.
     */
    public static final BiasContentAlignment TOP_CENTER = new BiasContentAlignment(Alignment.Companion.getTopCenter());
    public static final BiasContentAlignment TOP_END = new BiasContentAlignment(Alignment.Companion.getTopEnd());
    public static final BiasContentAlignment CENTER_START = new BiasContentAlignment(Alignment.Companion.getCenterStart());
    public static final BiasContentAlignment CENTER = new BiasContentAlignment(Alignment.Companion.getCenter());
    public static final BiasContentAlignment CENTER_END = new BiasContentAlignment(Alignment.Companion.getCenterEnd());
    public static final BiasContentAlignment BOTTOM_START = new BiasContentAlignment(Alignment.Companion.getBottomStart());
    public static final BiasContentAlignment BOTTOM_CENTER = new BiasContentAlignment(Alignment.Companion.getBottomCenter());
    public static final BiasContentAlignment BOTTOM_END = new BiasContentAlignment(Alignment.Companion.getBottomEnd());
    /**
     * These three names hold the TOP_START instance itself, so they must stay below its
     * declaration.
     */
    public static final BiasContentAlignment topStartAlignment = TOP_START;
    public static final BiasContentAlignment defaultAlignment = TOP_START;
    public static final BiasContentAlignment DEFAULT_ALIGNMENT = TOP_START;
}
