package unnamed;

/** A name of the code's for a holder of ComposeUiNode.Constructor (see NodeFactoryRef). */
public final class oo2 {
    private oo2() {
    }

    public static final NodeFactoryRef U = NodeFactoryRef.CONSTRUCTOR;
}
