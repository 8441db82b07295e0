package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/**
 * Wrapper: ComposeUiNode.Constructor under the code's names for
 * it (NodeFactory, NodeConstructor), as the code's holder classes hand it out.
 */
@SuppressWarnings("rawtypes")
public final class NodeFactoryRef implements ComposeNodeFactory, NodeConstructor {
    public static final NodeFactoryRef CONSTRUCTOR = new NodeFactoryRef(ComposeUiNode.Companion.getConstructor());

    public final Function0 real;

    private NodeFactoryRef(Function0 real) {
        this.real = real;
    }

    @Override
    public Object invoke() {
        return real.invoke();
    }
}
