/*
 * Forwards logging calls to a delegate that can be attached after construction through the
 * volatile delegate field. Every logging method re-resolves its target on each call through
 * resolveLogger. That target is the delegate once it is set, a no-op logger while discardLogs is
 * true, and otherwise a single lazily built QueueRecordingLogger sharing this logger's name and
 * event queue. Identity rests on the name alone, and hasLogMethod checks reflectively, and caches,
 * whether the delegate's class has a log(LogEvent) method.
 */
package unnamed;

import java.lang.reflect.Method;
import java.time.format.DateTimeParseException;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;

public final class DeferredLogger implements Logger {
    public final String name;
    /**
     * Being volatile, a delegate assigned on one thread is seen by the next logging call on any
     * other thread.
     */
    public volatile Logger delegate;
    /**
     * Stays null until hasLogMethod first runs; the cached answer is not recomputed if delegate is
     * later replaced.
     */
    public Boolean logMethodAvailable;
    public Method logMethod;
    /**
     * Built on first need and then reused; never built when discardLogs is true or when a delegate
     * is set before the first call.
     */
    public QueueRecordingLogger fallbackLogger;
    public final LinkedBlockingQueue eventQueue;
    public final boolean discardLogs;

    /**
     * No delegate is given here, so until one is assigned, calls fall back to the no-op logger or
     * the queue recorder.
     */
    public DeferredLogger(String name, LinkedBlockingQueue eventQueue, boolean discardLogs) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.discardLogs = discardLogs;
    }

    /**
     * This and the other single-letter overrides share one pattern: resolve the target afresh,
     * then invoke the same method on it with the same arguments.
     */
    @Override
    public final void a(Object object) {
        Logger logger = this.resolveLogger();
        logger.a(object);
    }

    @Override
    public final boolean b() {
        return this.resolveLogger().b();
    }

    @Override
    public final boolean c() {
        return this.resolveLogger().c();
    }

    @Override
    public final void d(Object object, String message) {
        Logger logger = this.resolveLogger();
        logger.d(object, message);
    }

    @Override
    public final void e(DateTimeParseException dateTimeParseException) {
        Logger logger = this.resolveLogger();
        logger.e(dateTimeParseException);
    }

    /**
     * Requires the exact same class and an equal name; delegate, queue and discardLogs play no
     * part, which keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && DeferredLogger.class == object.getClass()) {
            DeferredLogger other = (DeferredLogger)object;
            return this.name.equals(other.name);
        }
        return false;
    }

    @Override
    public final boolean f() {
        return this.resolveLogger().f();
    }

    @Override
    public final void g(Object object, String message) {
        Logger logger = this.resolveLogger();
        logger.g(object, message);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean h() {
        return this.resolveLogger().h();
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final void i(String message) {
        Logger logger = this.resolveLogger();
        logger.i(message);
    }

    @Override
    public final boolean j() {
        return this.resolveLogger().j();
    }

    /**
     * Returns the delegate once set; until then a no-op logger when logs are discarded,
     * otherwise a logger that records events into the queue.
     */
    public final Logger resolveLogger() {
        // Once delegate is set, the fallback recorder is no longer returned, though the field
        // still references it.
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.discardLogs) {
            return NoOpLogger.INSTANCE;
        }
        QueueRecordingLogger recorder = this.fallbackLogger;
        if (recorder == null) {
            LinkedBlockingQueue queue = this.eventQueue;
            recorder = new QueueRecordingLogger();
            // The recorder is given this logger, its name and the constructor's queue, so what it
            // records goes into the shared queue under the same name.
            recorder.logger = this;
            recorder.name = this.name;
            recorder.eventQueue = queue;
            this.fallbackLogger = recorder;
        }
        return recorder;
    }

    @Override
    public final void l(String message, Integer value) {
        Logger logger = this.resolveLogger();
        logger.l(message, value);
    }

    /** Checks once whether the delegate declares a log(LogEvent) method and caches the answer. */
    public final boolean hasLogMethod() {
        Boolean available = this.logMethodAvailable;
        if (available != null) {
            return available;
        }
        Boolean result;
        try {
            // getMethod finds only public methods, declared or inherited, taking exactly one
            // LogEvent. delegate must already be set, since getClass on null throws
            // NullPointerException.
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            result = Boolean.TRUE;
            this.logMethodAvailable = result;
        }
        catch (NoSuchMethodException noSuchMethodException) {
            result = Boolean.FALSE;
            this.logMethodAvailable = result;
        }
        return result;
    }

    @Override
    public final void p(String message) {
        Logger logger = this.resolveLogger();
        logger.p(message);
    }

    @Override
    public final boolean q(LogLevel level) {
        return this.resolveLogger().q(level);
    }

    @Override
    public final void r(String message) {
        Logger logger = this.resolveLogger();
        logger.r(message);
    }

    @Override
    public final void s(String message) {
        Logger logger = this.resolveLogger();
        logger.s(message);
    }

    @Override
    public final void t(String message, Object object, Object object2) {
        Logger logger = this.resolveLogger();
        logger.t(message, object, object2);
    }

    @Override
    public final void u(String message, Exception exception) {
        Logger logger = this.resolveLogger();
        logger.u(message, exception);
    }

    @Override
    public final void v(String message, Exception exception) {
        Logger logger = this.resolveLogger();
        logger.v(message, exception);
    }
}
