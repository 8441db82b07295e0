/*
 * Gathers static aliases for the node setters and the alignments that the code's layout emission
 * reads. Most fields point at objects already held elsewhere, so the holders share instances.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** A name of the code's for a holder of the ComposeUiNode setters (see NodeSetterRef). */
public final class ModifierFactoryKeys {
    private ModifierFactoryKeys() {
    }

    /**
     * These are the same NodeSetterRef instances that NodeDefaults exposes, so a setter read from
     * either holder is the identical object.
     */
    public static final NodeSetterRef setModifier = NodeSetterRef.SET_MODIFIER;
    public static final NodeSetterRef setMeasurePolicy = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef setLocalMap = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setCompositeKeyHash = NodeSetterRef.SET_COMPOSITE_KEY_HASH;

    // Alignments
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();
    public static final HorizontalAlignmentBridge start = ColorDefaultsKt.startAlignment;
    /**
     * Unlike start, this wrapper is built here rather than taken from ColorDefaultsKt, so it is a
     * separate object from any other horizontal-centre wrapper.
     */
    public static final HorizontalAlignmentBridge centerHorizontally = new HorizontalAlignmentBridge(Alignment.Companion.getCenterHorizontally());
    public static final VerticalAlignmentBridge top = ColorDefaultsKt.TOP;
    public static final VerticalAlignmentBridge centerVertically = ColorDefaultsKt.CENTER_VERTICALLY;
}
