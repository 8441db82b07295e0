/*
 * With id 0 invoke reads the owner's state value; any other id returns owner.resolve() instead.
 */
package unnamed;

public final class StateLambda implements NullaryFunction {
    public final byte id;
    public final StateOwner owner;

    public StateLambda(StateOwner stateOwner, byte b) {
        this.id = b;
        this.owner = stateOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.owner.state.getValue();
            default:
                return this.owner.resolve();
        }
    }
}
