/*
 * Six public constants that all hold the single ComposeUiNode.Companion object, so whichever
 * spelling the code reads, it gets the same instance.
 */
package unnamed;

/** The code's name for ComposeUiNode.Companion (the code reads it only to null-check it). */
public final class ComposeNodeCompanion {
    private ComposeNodeCompanion() {
    }

    public static final androidx.compose.ui.node.ComposeUiNode.Companion INSTANCE = androidx.compose.ui.node.ComposeUiNode.Companion;
    /**
     * Static finals initialize in textual order, so INSTANCE must stay first for these aliases to
     * copy a set value.
     */
    public static final androidx.compose.ui.node.ComposeUiNode.Companion instance = INSTANCE;
    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = INSTANCE;
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = INSTANCE;
    public static final androidx.compose.ui.node.ComposeUiNode.Companion constructor = INSTANCE;
    public static final androidx.compose.ui.node.ComposeUiNode.Companion DEFAULT = INSTANCE;
}
