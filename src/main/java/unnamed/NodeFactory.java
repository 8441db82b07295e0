package unnamed;

/** A name of the code's for the ComposeUiNode constructor (Function0); its object is a NodeFactoryRef. */
public interface NodeFactory extends kotlin.jvm.functions.Function0 {
    /** ComposeUiNode.Constructor, as the code reads it from this name. */
    NodeFactory CONSTRUCTOR = NodeFactoryRef.CONSTRUCTOR;
}
