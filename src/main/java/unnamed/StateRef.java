package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Wrapper: a real Compose State or MutableState under all of the
 * code's names for them (ValueProvider, ObservableState, MutableState, MutableValue,
 * MutableStateHolder, ValueState, ComposeState, ReadableState), made by the hand-ons
 * that create or collect state. Reads and writes go to the real state, so snapshot reads are
 * tracked and writes invalidate their readers. A write to a read-only State throws.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StateRef implements MutableValue, MutableStateHolder, ComposeState {
    public final androidx.compose.runtime.State real;

    private StateRef(androidx.compose.runtime.State real) {
        this.real = real;
    }

    /** The wrapper of a real state (the same object when given a wrapper; null for null). */
    public static StateRef of(Object state) {
        return state == null || state instanceof StateRef ? (StateRef) state
                : new StateRef((androidx.compose.runtime.State) state);
    }

    /** The real state of a wrapper, any other value unchanged. */
    public static Object unwrap(Object value) {
        return value instanceof StateRef ? ((StateRef) value).real : value;
    }

    private androidx.compose.runtime.MutableState mutable() {
        return (androidx.compose.runtime.MutableState) real;
    }

    @Override public Object getValue() { return real.getValue(); }
    @Override public void setValue(Object value) { mutable().setValue(value); }
    @Override public Object component1() { return mutable().component1(); }
    @Override public Function1 component2() { return mutable().component2(); }
    @Override public boolean equals(Object o) { return o instanceof StateRef && ((StateRef) o).real == real; }
    @Override public int hashCode() { return System.identityHashCode(real); }
    @Override public String toString() { return "StateRef(" + real + ")"; }
}
