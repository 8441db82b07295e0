/*
 * A callback that applies accessibility semantics to the SemanticsPropertyReceiver it is given,
 * using the stored enabled flag, title, subtitle and label. Kind 0 routes to the month-header
 * semantics of the date-time sheet grid, and every other kind routes to the generic sheet-row
 * semantics. The argument must be a SemanticsPropertyReceiver, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import org.zenvira.kashcal.ui.components.SheetRowsKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimeSheetGridKt;

public final class SheetRowInvoker implements Callback {
    public final byte kind;
    public final boolean enabled;
    public final String label;
    public final String subtitle;
    public final String title;

    /**
     * The parameter order (enabled, title, subtitle, label, kind) differs from the field
     * declaration order, so match callers by position.
     */
    public SheetRowInvoker(boolean enabled, String title, String subtitle, String label, byte b) {
        this.kind = b;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
    }

    @Override
    public final Object invoke(Object selection) {
        switch(this.kind) {
            case 0: {
                return DateTimeSheetGridKt.applyMonthHeaderSemantics(this.enabled, this.title, this.subtitle, this.label, ((SemanticsPropertyReceiver)selection));
            }
            default: {
                return SheetRowsKt.invokeSheetRowSemantics(this.enabled, this.title, this.subtitle, this.label, ((SemanticsPropertyReceiver)selection));
            }
        }
    }
}
