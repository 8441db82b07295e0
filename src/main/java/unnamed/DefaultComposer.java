package unnamed;

/**
 * Another name of the code's for Composer, which the code also reads the composer's fields through:
 * the base of ComposerImpl (every object of it is a ComposerImpl wrapper), holding the real composer
 * and the mirrors of its inserting flag and compound key hash, refreshed after every call made
 * through the wrapper.
 */
public abstract class DefaultComposer implements Composer {
    public final androidx.compose.runtime.Composer real;

    /** Mirrors of Composer.inserting. */
    public boolean inserting, isInserting, S;
    /** Mirrors of Composer.compositeKeyHashCode. */
    public long compoundKeyHash, compositeKeyHash, compoundKey, compositeKey, currentKey, keyHash, T;

    DefaultComposer(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    final void sync() {
        boolean ins = real.getInserting();
        inserting = isInserting = S = ins;
        long hash = real.getCompositeKeyHashCode();
        compoundKeyHash = compositeKeyHash = compoundKey = compositeKey = currentKey = keyHash = T = hash;
    }
}
