/*
 * Composable content lambda that draws one toggle control chosen by kind and gives it the captured
 * onAction callback and enabled flag, along with the composer and change flags. Kinds 0, 1 and 2,
 * and every value other than 3, forward to a screen-specific composable and return its result;
 * kind 3 composes ToggleSwitch inline and returns Unit. The two constructors differ only in
 * parameter order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.components.CalDavSignInSheetKt;
import org.zenvira.kashcal.ui.components.ShareAvailabilitySheetKt;
import org.zenvira.kashcal.ui.components.hub.AccountHubScreenKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;

public final class ScreenContentLambda4 implements Function2 {
    public final byte kind;
    public final Callback onAction;
    public final boolean enabled;

    public ScreenContentLambda4(boolean enabled, Callback onAction, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    public ScreenContentLambda4(Callback onAction, boolean enabled, byte kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte k = this.kind;
        boolean en = this.enabled;
        Callback cb = this.onAction;
        Composer comp = (Composer) composer;
        Integer ch = (Integer) changed;

        // Any byte other than 0 to 3 reaches the default share toggle, including negative values.
        switch (k) {
            case 0:
                return AccountHubScreenKt.AccountToggleContent(cb, en, comp, ch);
            case 1:
                return CalDavSignInSheetKt.PasswordVisibilityToggle(cb, en, comp, ch);
            case 2:
                return DateTimePickerKt.AllDaySwitchContent(cb, en, comp, ch);
            case 3: {
                int c = ch;
                // bl is false only when the two low bits are exactly 2: changed 2 gives false,
                // while 0 or 3 give true.
                boolean bl = (c & 3) != 2;
                // The lowest bit is passed to shouldCompose on its own.
                int bm = c & 1;
                ComposerImpl composerImpl = (ComposerImpl) comp;
                // Case 3 is composed inline. When shouldCompose is false, skipToGroupEnd keeps the
                // composer's group structure intact. ToggleSwitch takes enabled before onAction,
                // the reverse of the other calls.
                if (composerImpl.shouldCompose(bm, bl)) {
                    ToggleSwitchKt.ToggleSwitch(this.enabled, this.onAction, null, false, null, composerImpl, 0, 124);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                return ShareAvailabilitySheetKt.ShareToggleContent(cb, en, comp, ch);
        }
    }
}
