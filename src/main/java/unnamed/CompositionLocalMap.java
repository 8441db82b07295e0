package unnamed;

import androidx.compose.runtime.CompositionLocal;

/**
 * The code's CompositionLocalMap: a thin wrapper of the real map that the composer hands out
 * (under all of the code's names for it). ComposeNodeSetter hands the real map on to the node.
 */
public final class CompositionLocalMap implements CompositionLocals {
    public final androidx.compose.runtime.CompositionLocalMap real;

    private CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap real) {
        this.real = real;
    }

    public static CompositionLocalMap of(androidx.compose.runtime.CompositionLocalMap map) {
        return map instanceof CompositionLocalMap ? (CompositionLocalMap) map : new CompositionLocalMap(map);
    }

    /** The real map of a wrapper, any other value unchanged. */
    public static Object unwrap(Object value) {
        return value instanceof CompositionLocalMap ? ((CompositionLocalMap) value).real : value;
    }

    @Override public <T> T get(CompositionLocal<T> key) { return real.get(key); }
    @Override public boolean equals(Object o) { return o instanceof CompositionLocalMap && ((CompositionLocalMap) o).real.equals(real); }
    @Override public int hashCode() { return real.hashCode(); }
}
