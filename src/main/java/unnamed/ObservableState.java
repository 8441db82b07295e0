package unnamed;

/** Another name of the code's for androidx.compose.runtime.State (see ValueProvider). */
public interface ObservableState<T> extends ValueProvider<T> {
}
