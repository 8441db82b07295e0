package unnamed;

/** The code's short name for ComposeUiNode (its Companion, read only to null-check it). */
public final class ho0 {
    private ho0() {
    }

    public static final androidx.compose.ui.node.ComposeUiNode.Companion d = androidx.compose.ui.node.ComposeUiNode.Companion;
}
