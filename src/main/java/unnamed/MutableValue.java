package unnamed;

/** Another name of the code's for androidx.compose.runtime.MutableState (see MutableState); its objects are StateRef wrappers. */
public interface MutableValue<T> extends MutableState<T> {
}
