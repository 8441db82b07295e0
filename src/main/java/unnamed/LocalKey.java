package unnamed;

import androidx.compose.runtime.CompositionLocal;

/**
 * Wrapper: a real CompositionLocal under the code's names
 * CompositionLocalKey, ProvidableLocal, CompositionKey. The composer's consume (and its other names) take the real one out.
 */
@SuppressWarnings("rawtypes")
public class LocalKey implements ProvidableLocal, CompositionKey {
    public final CompositionLocal real;

    public LocalKey(CompositionLocal real) {
        this.real = real;
    }

    /** provides(value) of a providable local */
    @SuppressWarnings("unchecked")
    public androidx.compose.runtime.ProvidedValue provides(Object value) {
        return ((androidx.compose.runtime.ProvidableCompositionLocal) real).provides(value);
    }
}
