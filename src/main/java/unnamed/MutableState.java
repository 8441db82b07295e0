package unnamed;

/** The code's name for androidx.compose.runtime.MutableState; its objects are StateRef wrappers. */
public interface MutableState<T> extends ObservableState<T>, androidx.compose.runtime.MutableState<T> {
}
