/*
 * Static fields that hand out existing constants under short names: four node-setter references
 * from NodeSetterRef and seven alignments from ColorDefaultsKt. Each field is set once, when the
 * class loads.
 */
package unnamed;

/** A name of the code's for a holder of the ComposeUiNode setters (see NodeSetterRef). */
public final class ZeroByteSpec {
    private ZeroByteSpec() {
    }

    /**
     * Each field holds the very instance of the constant it names, so identity comparisons against
     * those constants hold.
     */
    public static final NodeSetterRef setModifier = NodeSetterRef.SET_MODIFIER;
    public static final NodeSetterRef setMeasurePolicy = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef setCompositionLocalMap = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setCompositeKeyHash = NodeSetterRef.SET_COMPOSITE_KEY_HASH;

    // Alignments
    public static final HorizontalAlignmentBridge start = ColorDefaultsKt.START;
    public static final VerticalAlignmentBridge top = ColorDefaultsKt.TOP;
    public static final VerticalAlignmentBridge centerVertically = ColorDefaultsKt.CENTER_VERTICALLY;
    public static final BiasContentAlignment topStart = ColorDefaultsKt.TOP_START;
    public static final BiasContentAlignment topCenter = ColorDefaultsKt.TOP_CENTER;
    public static final BiasContentAlignment centerStart = ColorDefaultsKt.CENTER_START;
    public static final BiasContentAlignment center = ColorDefaultsKt.CENTER;
}
