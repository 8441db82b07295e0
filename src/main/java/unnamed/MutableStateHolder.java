package unnamed;

/** Another name of the code's for androidx.compose.runtime.MutableState, without a type argument (see MutableState). */
@SuppressWarnings("rawtypes")
public interface MutableStateHolder extends MutableState {
}
