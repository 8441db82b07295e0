/*
 * Two-argument composable callback that renders a PageState, taking the first argument as the
 * Composer and ignoring the second. Kind 0 renders pageContent and any other kind renders
 * pageOverlay. Both are called with updateChangedFlags(1) rather than the incoming flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageActionFunction implements Function2 {
    public final byte kind;
    public final PageState state;

    public PageActionFunction(PageState state, int flags, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PageState state = this.state;
        Composer composer = (Composer) first;
        switch (kind) {
            case 0:
                PageComposables.pageContent(state, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            default:
                PageComposables.pageOverlay(state, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
        }
    }
}
