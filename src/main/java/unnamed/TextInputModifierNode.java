/*
 * Modifier node that ties a TextInputAdapter to layout. Attaching claims the adapter's
 * textInputModifierNode slot, and detaching hands the node to unregister. Each layout node
 * received is stored in layoutResult, which stays null until the first one arrives.
 */
package unnamed;

public final class TextInputModifierNode extends ModifierNode implements DrawingNode, LayoutAwareNode, GlobalPositionNode, LayoutNodeRef {
    public TextInputAdapter node;
    public TextLayoutHolder state;
    public PointerEventManager fieldState;
    public final MutableState layoutResult;

    public TextInputModifierNode(TextInputAdapter textInputAdapter, TextLayoutHolder textLayoutHolder, PointerEventManager pointerEventManager) {
        this.node = textInputAdapter;
        this.state = textLayoutHolder;
        this.fieldState = pointerEventManager;
        this.layoutResult = BitMaskUtil.mutableStateOf(null);
    }

    @Override
    public final void onAttach() {
        TextInputAdapter textInputAdapter = this.node;
        // An occupied slot is only reported; the assignment below still overwrites it.
        if (textInputAdapter.textInputModifierNode != null) {
            ErrorReporter.report("Expected textInputModifierNode to be null");
        }
        textInputAdapter.textInputModifierNode = this;
    }

    @Override
    public final void onDetach() {
        this.node.unregister(this);
    }

    @Override
    public final void onLayoutNode(LayoutNode layoutNode) {
        this.layoutResult.setValue(layoutNode);
    }
}
