package unnamed;

/** Another name of the code's for androidx.compose.runtime.State, without a type argument (see ValueProvider). */
@SuppressWarnings("rawtypes")
public interface ComposeState extends ValueState {
}
