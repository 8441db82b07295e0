package unnamed;

/**
 * The code's name for a key it hands to the composer: a composition local (LocalKey) or a node
 * setter (NodeSetterRef). The composer's consume and the node setters take the real object out.
 */
public interface CompositionLocalKey {
}
