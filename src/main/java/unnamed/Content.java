package unnamed;

/** Another name of the code's for the runtime's ComposableLambdaKt (see ComposableLambda). */
public final class Content {
    private Content() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static <T> T rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambda.rememberLambda(key, block, composer);
    }
}
