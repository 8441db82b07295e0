/*
 * Pairs a source owner with a mutable item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class Batch {
    public final LifecycleOwner2 source;
    public final ArrayList items;

    public Batch(LifecycleOwner2 mLifecycleOwner) {
        this.source = mLifecycleOwner;
        this.items = new ArrayList();
    }
}
