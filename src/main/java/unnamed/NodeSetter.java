package unnamed;

/** Another name of the code's for a ComposeUiNode setter (see NodeSetterRef). */
public interface NodeSetter extends ComposeNodeKey {
}
