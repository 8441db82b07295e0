package unnamed;

/** The code's name for androidx.compose.runtime.MutableState; its objects are StateRef wrappers. */
public interface MutableState extends ObservableState, androidx.compose.runtime.MutableState {
}
