package unnamed;

/**
 * A name of the code's for a holder of several library members; these are the Compose runtime's:
 * the composer's compound key hash and rememberComposableLambda (see ComposableLambda).
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Composer.compositeKeyHashCode */
    public static long groupHash(androidx.compose.runtime.Composer composer) {
        return composer.getCompositeKeyHashCode();
    }

    public static <T> T rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambda.rememberLambda(key, block, composer);
    }
}
