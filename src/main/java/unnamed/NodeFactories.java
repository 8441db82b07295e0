package unnamed;

/** A name of the code's for a holder of ComposeUiNode.Constructor (see NodeFactoryRef). */
public final class NodeFactories {
    private NodeFactories() {
    }

    public static final NodeFactoryRef layoutNode = NodeFactoryRef.CONSTRUCTOR;
}
