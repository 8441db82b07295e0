/*
 * Stores the arguments for one of two sheet header composables and replays them when invoked with
 * a composer and change flags. The constructor used fixes the selector: the attendee overload sets
 * 0 and later calls InviteesHeader, and the recent-change overload sets 1 and calls
 * RecentChangesHeader. Fields are typed broadly so both shapes fit one class, and invoke casts
 * them back to the types its matching constructor stored.
 */
package unnamed;

import java.util.List;

import org.zenvira.kashcal.domain.changes.RecentChangeItem;
import org.zenvira.kashcal.ui.components.RecentChangesSheetKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeeStatus;
import org.zenvira.kashcal.ui.components.attendees.InviteesBlockKt;

public final class SheetContentInvoker implements BinaryFunction {
    public final byte conversionType;
    public final Object item;
    public final String label;
    public final Object payload;
    public final Callback primaryCallback;
    public final Callback secondaryCallback;
    public final Combinable modifier;
    /**
     * Captured at construction and passed through unchanged to the header call, ahead of the
     * composer and the per-call flags given to invoke.
     */
    public final int changed;
    public final int defaults;

    /**
     * Here payload holds the attendee list, and label is stored on its own so it can be passed
     * after both callbacks.
     */
    public SheetContentInvoker(AttendeeStatus item, List payload, NullaryFunction primaryCallback, NullaryFunction secondaryCallback, String label, Combinable modifier, int changed, int defaults) {
        conversionType = 0;
        this.item = item;
        this.payload = payload;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here payload holds a String and label comes second, matching the argument order
     * RecentChangesHeader receives.
     */
    public SheetContentInvoker(RecentChangeItem item, String label, String payload, UnaryFunction primaryCallback, UnaryFunction secondaryCallback, Combinable modifier, int changed, int defaults) {
        conversionType = 1;
        this.item = item;
        this.label = label;
        this.payload = payload;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (conversionType) {
            case 0:
                {
                    AttendeeStatus status = (AttendeeStatus) this.item;
                    List attendees = (List) this.payload;
                    NullaryFunction primary = (NullaryFunction) this.primaryCallback;
                    NullaryFunction secondary = (NullaryFunction) this.secondaryCallback;
                    ComposerHandle composerHandle = (ComposerHandle) composer;
                    int intValue = (Integer) flags;
                    return InviteesBlockKt.InviteesHeader(status, attendees, primary, secondary, label, modifier, changed, defaults, composerHandle, intValue);
                }
            // Every selector other than 0 takes this branch; only the second constructor sets a
            // non-zero selector, so the casts below match what it stored.
            default:
                {
                    RecentChangeItem changeItem = (RecentChangeItem) this.item;
                    String text = (String) this.payload;
                    UnaryFunction primary = (UnaryFunction) this.primaryCallback;
                    UnaryFunction secondary = (UnaryFunction) this.secondaryCallback;
                    ComposerHandle composerHandle = (ComposerHandle) composer;
                    int intValue = (Integer) flags;
                    return RecentChangesSheetKt.RecentChangesHeader(changeItem, label, text, primary, secondary, modifier, changed, defaults, composerHandle, intValue);
                }
        }
    }
}
