/*
 * Two-argument composable callback over a captured styled-text state, with its behaviour chosen by
 * which constructor built it: the one-argument constructor renders the account hub content, and
 * the two-argument one renders the state as styled text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.components.hub.AccountHubScreenKt;

public final class AccountHubLambda implements Function2 {
    public AccountHubLambda(TextStyleSpan state, int kind) {
        // The int argument is not read, so this constructor always selects the default branch.
        this.kind = 1;
        this.state = state;
    }

    public AccountHubLambda(TextStyleSpan state) {
        this.kind = 0;
        this.state = state;
    }

    public final byte kind;
    public final TextStyleSpan state;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p = (Composer) p1;
        Integer changed = (Integer) p2;
        switch (this.kind) {
            case 0 -> {
                return AccountHubScreenKt.accountHubContent(state, p, changed);
            }
            default -> {
                // Only forces a null check on the incoming flags, because the call below passes a
                // fixed value instead.
                changed.getClass();
                StyledText.render(state, p, (int) BitMaskUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
