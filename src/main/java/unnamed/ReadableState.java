package unnamed;

/** Another name of the code's for androidx.compose.runtime.State, the root of its state names (see ValueProvider). */
public interface ReadableState<T> extends u25<T> {
}
