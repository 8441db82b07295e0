/*
 * Handler that processes a MeasureRequest given a SuspendLambda continuation and returns an Object
 * result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface ValueCallback {
    Object handle(MeasureRequest request, SuspendLambda continuation);
}
