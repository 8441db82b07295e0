/*
 * Holds Compose's layout-node setter references and a few Alignment values as static constants,
 * read once when the class loads. Some values are offered under a second, upper-case name for
 * callers that use that spelling.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/**
 * The code's name for the layout node's setters (ComposeUiNode.Companion's, as
 * NodeSetterRef) and some alignments.
 */
public final class LayoutConstants {
    private LayoutConstants() {}

    public static final NodeSetterRef setModifier = NodeSetterRef.SET_MODIFIER;
    public static final NodeSetterRef setMeasurePolicy = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef setLocalMap = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setCompositeKeyHash = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    /**
     * These aliases must stay below the fields they copy, since static initializers run top to
     * bottom; each alias holds the same NodeSetterRef instance as its lower-case field.
     */
    public static final NodeSetterRef SET_MODIFIER = setModifier;
    public static final NodeSetterRef SET_POLICY = setMeasurePolicy;
    public static final NodeSetterRef SET_LOCALS = setLocalMap;
    public static final NodeSetterRef SET_KEY_HASH = setCompositeKeyHash;

    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    /**
     * TOP_START and START alias topStart and start, so either name yields the same object.
     */
    public static final Alignment TOP_START = topStart;
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal START = start;
}
