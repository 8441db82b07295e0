package unnamed;

/**
 * A name of the code's for a holder of the ComposeUiNode setters (see NodeSetterRef) and of the
 * top-start alignment (ColorDefaultsKt.TOP_START).
 */
public final class NodeDefaults {
    private NodeDefaults() {
    }

    public static final NodeSetterRef SET_MEASURE_POLICY = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef SET_LOCAL_MAP = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef SET_KEY_HASH = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterRef SET_MODIFIER = NodeSetterRef.SET_MODIFIER;
    public static final BiasContentAlignment TOP_START = ColorDefaultsKt.TOP_START;
}
