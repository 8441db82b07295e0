package unnamed;

/**
 * Another name of the code's for Updater.set(Int, setter) of the composite key hash (see
 * NodeHashHelper); R8 put it beside Kotlin's Intrinsics.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, Object setter,
            androidx.compose.runtime.Composer updater) {
        NodeHashHelper.setCompositeKeyHash(hash, composer, setter, updater);
    }
}
