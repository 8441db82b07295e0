/*
 * Keeps the latest value in an AtomicReference beside a lock object; runOnDefault runs a block at
 * Default mutation priority through ReceiverGuard.withScope.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueHolder {
    public final AtomicReference latest = new AtomicReference(null);
    public final eg3 lock = new eg3();

    public static Object runOnDefault(LatestValueHolder holder, Callback block, vt0 continuation) {
        holder.getClass();
        return ReceiverGuard.withScope(new GuardedMutation(MutationPriority.Default, holder, block, null), continuation);
    }
}
