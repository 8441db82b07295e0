/*
 * Adapts a task dispatcher to java.util.concurrent.Executor. Each command is either handed to the
 * dispatcher or run at once on the calling thread, depending on whether dispatch is needed for the
 * empty context.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {
    public final TaskDispatcher dispatcher;

    public DispatcherExecutor(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
    
    @Override
    public final void execute(Runnable command) {
        TaskDispatcher coroutineDispatcher = this.dispatcher;
        DispatcherHolder emptyCoroutineContext = DispatcherHolder.EMPTY;
        // When no dispatch is needed, the command runs synchronously, so execute returns only
        // after it has finished.
        if(BackgroundModifiers.isDispatchNeeded(coroutineDispatcher, emptyCoroutineContext)) {
            BackgroundModifiers.dispatch(coroutineDispatcher, emptyCoroutineContext, command);
        } else {
            command.run();
        }
    }
    
    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
