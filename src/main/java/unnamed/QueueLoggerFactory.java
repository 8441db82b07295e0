/*
 * Hands out one DeferredLogger for each name, with every logger writing into the same shared
 * queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;

public final class QueueLoggerFactory implements LoggerFactory {
    public volatile boolean verbose = false;
    public final ConcurrentHashMap loggers = new ConcurrentHashMap();
    public final LinkedBlockingQueue logQueue = new LinkedBlockingQueue();

    @Override
    public final synchronized Logger getLogger(String str) {
        DeferredLogger deferredLogger;
        deferredLogger = (DeferredLogger) this.loggers.get(str);
        if (deferredLogger == null) {
            deferredLogger = new DeferredLogger(str, this.logQueue, this.verbose);
            this.loggers.put(str, deferredLogger);
        }
        return deferredLogger;
    }
}
