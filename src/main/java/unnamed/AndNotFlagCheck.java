/*
 * Returns true only when the source's Boolean value is true and the state's Boolean value is
 * false, and reads both values again on every invoke. For example, a true source with a true state
 * gives false.
 */
package unnamed;

public final class AndNotFlagCheck implements ActionFunction {
    public final ComposeState source;
    public final MutableState state;
    public final byte kind;

    public AndNotFlagCheck(ComposeState composeState, MutableState mutableState, byte b) {
        this.kind = b;
        this.source = composeState;
        this.state = mutableState;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The && short-circuits, so the state is read only when the source is true. A null
                // value in either state throws NullPointerException when it is unboxed.
                return Boolean.valueOf(((Boolean) this.source.getValue()).booleanValue() && !((Boolean) this.state.getValue()).booleanValue());
            default:
                return Boolean.valueOf(((Boolean) this.source.getValue()).booleanValue() && !((Boolean) this.state.getValue()).booleanValue());
        }
    }
}
