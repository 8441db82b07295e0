package unnamed;

/** Another name of the code's for androidx.compose.runtime.CompositionLocalMap (see CompositionLocalMap). */
public interface LocalsMap extends CompositionContextRef {
}
