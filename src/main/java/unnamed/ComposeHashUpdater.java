package unnamed;

/** Another name of the code's for Updater.set(Int, setter) of the composite key hash (see CompositeKeyUpdater). */
public final class ComposeHashUpdater {
    private ComposeHashUpdater() {
    }

    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, Object setter,
            androidx.compose.runtime.Composer updater) {
        CompositeKeyUpdater.update(hash, composer, setter, updater);
    }
}
