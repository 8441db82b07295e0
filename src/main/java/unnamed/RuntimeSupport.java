package unnamed;

/**
 * A name of the code's for a holder of several library members: rememberComposableLambda (see
 * ComposableLambda) and Throwable.addSuppressed (kotlin.ExceptionsKt).
 */
public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static <T> T rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambda.rememberLambda(key, block, composer);
    }

    public static void addSuppressed(Throwable e, Throwable cause) { kotlin.ExceptionsKt.addSuppressed(e, cause); }
}
