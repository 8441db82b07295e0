package unnamed;

/** Another name of the code's for Updater.set(Int, setter) of the composite key hash (see ComposeNodeSetter). */
public final class CompositeKeys {
    private CompositeKeys() {
    }

    public static void update(int hash, androidx.compose.runtime.Composer composer, Object setter,
            androidx.compose.runtime.Composer updater) {
        ComposeNodeSetter.set(updater, setter, Integer.valueOf(hash));
    }
}
