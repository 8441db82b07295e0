/*
 * Reflectively creates an asynchronous Handler on the main Looper when the class loads, and stores
 * any failure instead of letting class loading throw.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class MainHandlerHolder {
    public static final int INIT_VALUE;
    private static volatile Choreographer choreographer;

    static {
        INIT_VALUE = 0;
        // a failed reflective lookup is kept as a Failure instead of propagating
        Object result;
        try {
            result = new AsyncHandlerWrapper(asyncHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        AsyncHandlerWrapper wrapper = (AsyncHandlerWrapper) (result instanceof Failure ? null : result);
    }

    /**
     * Calls the static Handler.createAsync(Looper) by reflection with a null receiver. A null
     * result fails at getClass(), and any error is rethrown unchanged through sneakyThrow.
     */
    public static final Handler asyncHandler(Looper looper) {
        try {
            Class[] parameterTypes = {Looper.class};
            Object handler = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
            handler.getClass();
            return (Handler) handler;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Casting to the erased type parameter lets checked exceptions escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
