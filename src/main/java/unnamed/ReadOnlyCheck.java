/*
 * A lazily run boolean check over a KeyedState. Modes 0 and 1 behave the same way: a null state
 * gives false, otherwise they re-run the check in mode 2. Mode 2, and any other mode value,
 * compares keyed.key with the key of the StateEntry currently held in keyed.state. An absent entry
 * is compared as a null key.
 */
package unnamed;

public final class ReadOnlyCheck implements NullaryFunction {
    public final byte mode;
    public final KeyedState value;

    public ReadOnlyCheck(KeyedState value, byte mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        KeyedState keyed = this.value;
        switch(b) {
            case 0: {
                if(keyed != null) {
                    return Boolean.valueOf(((Boolean)new ReadOnlyCheck(keyed, ((byte)2)).invoke()).booleanValue());
                }
                return Boolean.valueOf(false);
            }
            case 1: {
                if(keyed != null) {
                    return Boolean.valueOf(((Boolean)new ReadOnlyCheck(keyed, ((byte)2)).invoke()).booleanValue());
                }
                return Boolean.valueOf(false);
            }
            default: {
                StateEntry entry = (StateEntry)keyed.state.getValue();
                return Boolean.valueOf(BlendModeMapper.areEqual(keyed.key, entry == null ? null : entry.data.key));
            }
        }
    }
}
