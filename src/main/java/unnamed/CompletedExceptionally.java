/*
 * Holds the Throwable a computation ended with and a volatile handled flag stored as 1 or 0. The
 * flag's field offset is looked up once through Unsafe when the class loads.
 */
package unnamed;

public class CompletedExceptionally {
    public static final long handledOffset;
    public final Throwable exception;
    private volatile int _handled$volatile;

    static {
        try {
            // Any failure here, such as a missing field, is rethrown unchecked and fails class
            // initialization.
            handledOffset = UnsafeAccess.UNSAFE.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public CompletedExceptionally(Throwable th, boolean z) {
        this.exception = th;
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }

    /**
     * Rethrows any Throwable without declaring it by relying on erased generics; the return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
