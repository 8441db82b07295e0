package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * Wrapper: a real ComposeUiNode setter under the code's names
 * for it (ComposeNodeKey, NodeSetter, CompositionLocalKey). The setters below are the ones the
 * code's holder classes (ColorDefaultsKt, LayoutKeys, LayoutConstants, ...) hand out.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeSetterRef implements NodeSetter {
    public static final NodeSetterRef SET_MEASURE_POLICY = new NodeSetterRef(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetterRef SET_COMPOSITION_LOCAL_MAP = new NodeSetterRef(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetterRef SET_COMPOSITE_KEY_HASH = new NodeSetterRef(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetterRef SET_MODIFIER = new NodeSetterRef(ComposeUiNode.Companion.getSetModifier());

    public final Function2 real;

    private NodeSetterRef(Function2 real) {
        this.real = real;
    }

    /** The real setter of a wrapper, any other value unchanged. */
    public static Function2 unwrap(Object setter) {
        return setter instanceof NodeSetterRef ? ((NodeSetterRef) setter).real : (Function2) setter;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return real.invoke(node, value);
    }
}
