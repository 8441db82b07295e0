package unnamed;

/**
 * The code's class of its stateless objects that its shrinker merged into one class (a lock, a
 * shared default); each is told apart only by identity and the kind it was made with.
 */
public final class ComposerEmptySlot {
    public final byte kind;

    public ComposerEmptySlot(byte kind) {
        this.kind = kind;
    }
}
