/*
 * Job handle whose constructor passes its single boolean straight to JobCore.
 */
package unnamed;

public final class BooleanOption extends JobCore implements CompletableHandle {
    public BooleanOption(boolean z) {
        super(z);
    }
}
