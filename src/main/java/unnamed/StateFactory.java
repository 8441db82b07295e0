package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** The code's name for the runtime's state factory (SnapshotStateKt.mutableStateOf). */
public final class StateFactory {
    private StateFactory() {
    }

    /** mutableStateOf(value) with the default structural-equality policy */
    public static StateRef mutableStateOf(Object value) {
        return StateRef.of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static StateRef mutableOf(Object value) { return mutableStateOf(value); }
}
