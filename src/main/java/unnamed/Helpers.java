package unnamed;

/**
 * The Java files' holder name Helpers (R8 merged several libraries' functions into it). Here: the
 * Compose runtime's ComposableLambdaKt (see ComposableLambda).
 */
public final class Helpers {
    private Helpers() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static <T> T rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambda.rememberLambda(key, block, composer);
    }
}
