package unnamed;

/** Another name of the code's for Updater.set(Int, setter) of the composite key hash (see ComposeNodeSetter). */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, Object setter,
            androidx.compose.runtime.Composer updater) {
        ComposeNodeSetter.set(updater, setter, Integer.valueOf(hash));
    }

    public static void updateCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        ComposeNodeSetter.set(composer, setter, Integer.valueOf(value));
    }
}
