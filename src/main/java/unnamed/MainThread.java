/*
 * Provides a process-wide singleton that posts Runnables to the Android main thread through an
 * asynchronous Handler, which is created on first use.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThread extends BitMaskUtil {

    /**
     * Volatile, so the unlocked read in getInstance sees a fully constructed instance.
     */
    public static volatile MainThread instance;

    public final HandlerHolder handlerHolder = new HandlerHolder();
    public static final Scheduler dispatcher = new Scheduler((byte) 1);

    public static MainThread getInstance() {
        // Double-checked locking: the common path reads the field without a lock, and the
        // synchronized block checks again so that only one instance is created.
        MainThread result = instance;
        if (result != null) return result;
        synchronized (MainThread.class) {
            if (instance == null) {
                instance = new MainThread();
            }
            return instance;
        }
    }

    public final void post(Runnable runnable) {
        HandlerHolder holder = this.handlerHolder;
        Handler handler = holder.handler;
        // The Handler is built on the first post under holder.lock and checked again inside the
        // lock, so concurrent callers share one Handler.
        if (handler == null) {
            synchronized (holder.lock) {
                handler = holder.handler;
                if (handler == null) {
                    handler = Handler.createAsync(Looper.getMainLooper());
                    holder.handler = handler;
                }
            }
        }
        handler.post(runnable);
    }
}
