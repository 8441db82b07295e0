package unnamed;

/** A name of the code's for a holder of ComposeUiNode.Constructor (see NodeFactoryRef). */
public final class LayoutNodeFactory {
    private LayoutNodeFactory() {
    }

    public static final NodeFactoryRef constructor = NodeFactoryRef.CONSTRUCTOR;
}
