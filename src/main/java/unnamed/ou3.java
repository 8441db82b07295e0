package unnamed;

/** The code's short name for androidx.compose.runtime.CompositionLocalMap (see CompositionLocalMap). */
public interface ou3 extends CompositionContextRef {
}
