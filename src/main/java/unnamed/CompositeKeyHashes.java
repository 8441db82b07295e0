package unnamed;

/** The code's name for Updater.set(Int, setter) of the composite key hash (see ComposeNodeSetter). */
public final class CompositeKeyHashes {
    private CompositeKeyHashes() {
    }

    public static void set(int hash, androidx.compose.runtime.Composer composer, Object setter,
            androidx.compose.runtime.Composer updater) {
        ComposeNodeSetter.set(updater, setter, Integer.valueOf(hash));
    }
}
