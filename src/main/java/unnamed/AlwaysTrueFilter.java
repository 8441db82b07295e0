/*
 * Shared singleton filter that accepts every coroutine context it is given.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AlwaysTrueFilter extends ContextFilter {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();
    public static final CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher;

    @Override
    public final boolean accepts(CoroutineContext coroutineContextHolder) {
        // getClass acts as a null check here: a null context, or a null dispatcher, throws
        // NullPointerException before the filter can answer true.
        coroutineContextHolder.getClass();
        dispatcher.getClass();
        return !false;
    }
}
