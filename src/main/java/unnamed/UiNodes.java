package unnamed;

/** A name of the code's for a holder of ComposeUiNode.Constructor (see NodeFactoryRef). */
public final class UiNodes {
    private UiNodes() {
    }

    public static final NodeFactoryRef nodeFactory = NodeFactoryRef.CONSTRUCTOR;
}
