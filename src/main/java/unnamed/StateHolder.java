/*
 * Fulfils InteractionSource by holding the InteractionStore it is given.
 */
package unnamed;

public final class StateHolder implements InteractionSource {
    public final InteractionStore source;

    public StateHolder(InteractionStore source) {
        this.source = source;
    }
}
