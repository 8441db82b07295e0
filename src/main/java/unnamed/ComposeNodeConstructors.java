/*
 * Nine public constants, each holding the same NodeFactoryRef.CONSTRUCTOR reference, so callers
 * using any spelling share one factory object.
 */
package unnamed;

/** A name of the code's for a holder of ComposeUiNode.Constructor (see NodeFactoryRef). */
public final class ComposeNodeConstructors {
    private ComposeNodeConstructors() {
    }

    /**
     * These are copied once, when this class initializes, so comparing any two of them by
     * reference gives true.
     */
    public static final NodeFactoryRef nodeFactory = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef layoutNode = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef CONSTRUCTOR = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef NODE_FACTORY = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef LAYOUT_NODE = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef nodeConstructor = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef layoutNodeFactory = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef constructor = NodeFactoryRef.CONSTRUCTOR;
    public static final NodeFactoryRef Constructor = NodeFactoryRef.CONSTRUCTOR;
}
