package unnamed;

/** A name of the code's for a holder of the ComposeUiNode setters (see NodeSetterRef). */
public final class zd1 {
    private zd1() {
    }

    public static final NodeSetterRef z = NodeSetterRef.SET_MODIFIER;
    public static final NodeSetterRef B = NodeSetterRef.SET_MEASURE_POLICY;
    public static final NodeSetterRef A = NodeSetterRef.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetterRef C = NodeSetterRef.SET_COMPOSITE_KEY_HASH;
}
