package unnamed;

/** The code's name for androidx.compose.runtime.CompositionLocalMap (see CompositionLocalMap). */
public interface CompositionContextRef extends androidx.compose.runtime.CompositionLocalMap {
}
