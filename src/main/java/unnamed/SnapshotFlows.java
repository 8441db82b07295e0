package unnamed;

import kotlin.jvm.functions.Function0;

/** A name of the code's for the runtime's snapshotFlow. */
public final class SnapshotFlows {
    private SnapshotFlows() {
    }

    public static <T> kotlinx.coroutines.flow.Flow<T> fromSnapshot(Function0<? extends T> block) {
        return androidx.compose.runtime.SnapshotStateKt.snapshotFlow(block);
    }
}
