package unnamed;

/** Another name of the code's for ComposeUiNode.Companion (see ComposeNodeCompanion). */
public final class NodeCompanion {
    private NodeCompanion() {
    }

    public static final androidx.compose.ui.node.ComposeUiNode.Companion INSTANCE = ComposeNodeCompanion.INSTANCE;
    public static final androidx.compose.ui.node.ComposeUiNode.Companion instance = ComposeNodeCompanion.INSTANCE;
}
