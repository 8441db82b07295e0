package unnamed;

/** The code's short name for androidx.compose.runtime.MutableState (see MutableState). */
public interface lf3<T> extends MutableState<T> {
}
