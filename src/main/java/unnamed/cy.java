package unnamed;

/** The code's short name for the runtime's ComposableLambdaKt (see ComposableLambda). */
public final class cy {
    private cy() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static <T> T W(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambda.rememberLambda(key, block, composer);
    }

    /** Color(Long) of ui-graphics' ColorKt: the packed colour of an ARGB long. */
    public static long d(long argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }
}
