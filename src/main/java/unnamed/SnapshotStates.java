package unnamed;

/** A name of the code's for the runtime's state factories (mutableStateOf, rememberUpdatedState; see BitMaskUtil). */
public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static StateRef mutableStateOf(Object value) { return StateFactory.mutableStateOf(value); }
    public static StateRef rememberUpdatedState(Object value, androidx.compose.runtime.Composer composer) { return BitMaskUtil.rememberUpdated(value, composer); }
}
