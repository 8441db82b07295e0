package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/** The runtime's SnapshotFlowKt under the code's package. */
public final class SnapshotFlowKt {
    private SnapshotFlowKt() {
    }

    public static Flow snapshotFlow(Function0 block) {
        return androidx.compose.runtime.SnapshotStateKt.snapshotFlow(block);
    }
}
