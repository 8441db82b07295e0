package unnamed;

/** Another name of the code's for androidx.compose.runtime.CompositionLocalMap (see CompositionLocalMap). */
public interface CompositionLocals extends LocalMap {
}
