package unnamed;

/** A name of the code's for a holder of ComposeUiNode.Constructor (see NodeFactoryRef). */
public final class UiNode {
    private UiNode() {
    }

    public static final NodeFactoryRef CONSTRUCTOR = NodeFactoryRef.CONSTRUCTOR;
}
