/*
 * Deferred action that computes a value from the owner's current w and x and stores it in
 * result.element.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ElementAssigner implements Function0 {
    public final w84 result;
    public final i04 owner;
    public final uf2 target;
    public final long primary;
    public final long secondary;

    public ElementAssigner(w84 result, i04 owner, uf2 target, long primary, long secondary) {
        this.result = result;
        this.owner = owner;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        i04 owner = this.owner;
        // These are read when invoke runs, not at construction, so changes made to the owner's w
        // and x after this object is built are used.
        j04 delegate = owner.w;
        xn2 mode = owner.x;
        this.result.element = delegate.e(this.target, this.primary, mode, this.secondary);
        return Unit.INSTANCE;
    }
}
