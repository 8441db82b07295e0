package unnamed;

/** A name of the code's for a holder of ComposeUiNode.Constructor (see NodeFactoryRef). */
public final class LayoutNodeFactories {
    private LayoutNodeFactories() {
    }

    public static final NodeFactoryRef factory = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef CONSTRUCTOR = NodeFactoryRef.CONSTRUCTOR;
}
