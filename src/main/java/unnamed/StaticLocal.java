package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * Wrapper: a composition local that the code makes itself,
 * `new StaticLocal(defaultFactory, kind)`: kind 1 (what the code passes) is staticCompositionLocalOf,
 * another kind compositionLocalOf (structural equality). The composer's consume takes the real local out.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StaticLocal extends LocalKey {
    public StaticLocal(Object defaultFactory, byte kind) {
        super(kind == 1 ? CompositionLocalKt.staticCompositionLocalOf((Function0) defaultFactory)
                : CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), (Function0) defaultFactory));
    }
}
