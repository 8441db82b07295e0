package unnamed;

/** The code's name for androidx.compose.runtime.State; its objects are StateRef wrappers. */
public interface ValueProvider<T> extends ReadableState<T> {
}
