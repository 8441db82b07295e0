/*
 * Abstract task dispatcher that can be closed and exposes its Executor.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class CloseableExecutor extends TaskDispatcher implements Closeable, AutoCloseable {
    public abstract Executor getExecutor();
}
