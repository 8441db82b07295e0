/*
 * Zero-argument callback bound to one recent-change item. Invoking it calls the sheet's click or
 * dismiss handler with the stored callback and item.
 */
package unnamed;

import org.zenvira.kashcal.domain.changes.RecentChangeItem;
import org.zenvira.kashcal.ui.components.RecentChangesSheetKt;

public final class RecentChangeAction implements NullaryFunction {

    public final byte kind;

    public final Callback callback;

    public final RecentChangeItem item;

    public RecentChangeAction(Callback callback, RecentChangeItem item, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        RecentChangeItem item = this.item;
        Callback callback = this.callback;
        // kind 0 selects click, and every other kind value, not just 1, selects dismiss.
        switch (kind) {
            case 0:
                return RecentChangesSheetKt.onItemClick(callback, item);
            default:
                return RecentChangesSheetKt.onItemDismiss(callback, item);
        }
    }
}
