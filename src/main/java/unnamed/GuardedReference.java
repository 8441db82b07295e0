/*
 * Holds an owner weakly while keeping a strong reference to its CloseGuard alongside it.
 */
package unnamed;

import android.util.CloseGuard;

import java.lang.ref.WeakReference;

public final class GuardedReference extends WeakReference {
    public final Object guard;

    public GuardedReference(Owner owner, CloseGuard guard) {
        super(owner);
        this.guard = guard;
    }
}
