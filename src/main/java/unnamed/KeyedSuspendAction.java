/*
 * Coroutine context element type whose default key is ColorDefaultsKt.ACTION_KEY and whose
 * runSuspend takes a two-argument function and a continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface KeyedSuspendAction extends CoroutineContextElement {
    void runSuspend(Function2 function2, ContinuationImpl continuationImpl);

    @Override // unnamed.CoroutineContextElement
    default ContextKey getKey() {
        return ColorDefaultsKt.ACTION_KEY;
    }
}
