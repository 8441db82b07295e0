package unnamed;

/** Another name of the code's for the ComposeUiNode constructor (see NodeFactoryRef). */
public interface ComposeNodeFactory extends NodeFactory {
}
