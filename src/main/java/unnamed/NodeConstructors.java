package unnamed;

/** A name of the code's for a holder of ComposeUiNode.Constructor (see NodeFactoryRef). */
public final class NodeConstructors {
    private NodeConstructors() {
    }

    public static final NodeFactoryRef create = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef DEFAULT = NodeFactoryRef.CONSTRUCTOR;
}
