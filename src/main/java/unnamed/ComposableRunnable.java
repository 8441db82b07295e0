/*
 * Replays a stored StyledTextContent.render call each time it is invoked with a composer and a
 * changed-flags integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRunnable implements Function2 {

    public final long key;
    public final TextStyleSpec state;
    public final Function2 content;
    public final short flags;

    public ComposableRunnable(long key, TextStyleSpec state, Function2 content, int flags) {
        this.key = key;
        this.state = state;
        this.content = content;
        this.flags = (short) flags;
    }

    /**
     * The second argument must be a non-null Integer, or the cast or getClass throws, and its
     * value is not used. Bit 1 is forced on before BitMaskUtil.updateChangedFlags, so flags 6
     * become 7.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        ComposerHandle composer = (ComposerHandle) o;
        ((Integer) o2).getClass();
        int alphaFlags_changed = this.flags | 1;
        StyledTextContent.render(this.key, this.state, this.content, composer, BitMaskUtil.updateChangedFlags(alphaFlags_changed));
        return Unit.INSTANCE;
    }
}
