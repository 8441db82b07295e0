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

    /** Settings part: the ids of the accounts whose calendar groups are listed (the import sheet's app groups). */
    public static java.util.Set<Long> toIdSet(java.util.List<?> groups) {
        java.util.Set<Long> ids = new java.util.LinkedHashSet<>();
        for (Object group : groups) {
            ids.add(((AccountModel) group).accountId);
        }
        return ids;
    }
}
