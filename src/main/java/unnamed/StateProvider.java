/*
 * Exposes a state holder source together with a state snapshot.
 */
package unnamed;

public interface StateProvider {
    Source getStateHolder();
    StateSnapshot getState();
}
