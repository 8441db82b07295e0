/*
 * Collects ComposeUiNode setter references and alignment values into static constants, most of
 * them under two spellings that hold the same object, so callers using either name get identical
 * values.
 */
package unnamed;

/** A name of the code's for a holder of the ComposeUiNode setters (see NodeSetterRef). */
public final class EdgeTreatment {
    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private EdgeTreatment() {
    }

    public static final NodeSetterRef setModifier = NodeSetterRef.SET_MODIFIER;
    public static final NodeSetterRef SET_MODIFIER = NodeSetterRef.SET_MODIFIER;
    public static final NodeSetterRef setMeasurePolicy = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef SET_MEASURE_POLICY = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef setCompositionLocalMap = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    /**
     * Despite its name, this is the composition-local-map setter, the same object as
     * setCompositionLocalMap.
     */
    public static final NodeSetterRef SET_COMPOSITION_CONTEXT = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef setCompositeKeyHash = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterRef SET_COMPOSITE_KEY_HASH = NodeSetterRef.SET_COMPOSITE_KEY_HASH;

    // Alignments
    public static final HorizontalAlignmentBridge START = ColorDefaultsKt.startAlignment;
    /**
     * Copies START, so it must stay declared below that field.
     */
    public static final HorizontalAlignmentBridge start = START;
    public static final HorizontalAlignmentBridge centerHorizontally = ModifierFactoryKeys.centerHorizontally;
    public static final VerticalAlignmentBridge centerVertically = ColorDefaultsKt.centerVertically;
}
