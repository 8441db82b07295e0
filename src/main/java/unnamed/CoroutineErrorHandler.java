/*
 * Registers a coroutine exception handler under the given context key. Its `handleException` has
 * an empty body, so no exception reaching it has any effect.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends ContextElementBase implements CoroutineExceptionHandler {
    /**
     * The key is passed to `ContextElementBase` unchanged.
     */
    public CoroutineErrorHandler(ContextKey contextKey) {
        super(contextKey);
    }

    // Uncaught coroutine exceptions are swallowed.
    @Override
    public final void handleException(CoroutineContext coroutineContextHolder, Throwable th) {
    }
}
