/*
 * Adapts one of three composable content functions to a three-argument lambda. The constructor
 * captures the content's inputs in shared fields, and invoke casts them back to the target
 * function's parameter types. It then passes them along with the scope, composer and change flags
 * it receives. The kind chosen at construction decides both which function runs and what runtime
 * type each shared field holds.
 */
package unnamed;

import java.util.List;

import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.pickers.ExpandablePickerCardKt;

public final class PickerCardLambda implements ThreeArgLambda {
    public final byte kind;
    public final boolean expanded;
    /**
     * Holds the List for kind 0 and a ModifierHelper otherwise; label, secondary and extra are
     * reused the same way, so their types depend on kind.
     */
    public final Object items;
    public final Holder callback;
    public final boolean enabled;
    public final Object label;
    public final Object secondary;
    public final Object extra;

    /**
     * Always yields kind 0; the list and the three state holders go to attendeeSectionContent.
     */
    public PickerCardLambda(List list, boolean expanded, boolean enabled, Callback hy, StateHolder lf, StateHolder lf1, StateHolder lf2) {
        this.kind = 0;
        this.expanded = expanded;
        this.items = list;
        this.enabled = enabled;
        this.callback = hy;
        this.label = lf;
        this.secondary = lf1;
        this.extra = lf2;
    }

    /**
     * Kind comes from the caller: 1 selects composeExpandablePickerCardContent, and values other
     * than 0 and 1 select composeCustomHeaderCardContent.
     */
    public PickerCardLambda(boolean expanded, ModifierHelper modifierHelper, NullaryFunction fy, boolean enabled, String label, Object secondary, Callback2 extra, byte kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.items = modifierHelper;
        this.callback = fy;
        this.enabled = enabled;
        this.label = label;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte kind = this.kind;
        Object extra = this.extra;
        Object secondary = this.secondary;
        Object label = this.label;
        Holder callback = this.callback;
        Object items = this.items;
        switch (kind) {
        case 0:
            // Each cast throws ClassCastException if a field does not hold the type that this
            // kind's constructor stored.
            return EventFormSheetKt.attendeeSectionContent(
                (List) items, this.expanded, this.enabled, (Callback) callback,
                (StateHolder) label, (StateHolder) secondary,
                (StateHolder) extra, (SectionScope) scope,
                (ComposeContext) composer, (Integer) changed);
        // Here secondary is cast to String, while the default branch casts it to Callback2; the
        // constructor accepts either as Object.
        case 1:
            return ExpandablePickerCardKt.composeExpandablePickerCardContent(
                this.expanded, (ModifierHelper) items, (NullaryFunction) callback, this.enabled,
                (String) label, (String) secondary, (Callback2) extra,
                (CardScope) scope, (ComposeContext) composer, (Integer) changed);
        default:
            return ExpandablePickerCardKt.composeCustomHeaderCardContent(
                this.expanded, (ModifierHelper) items, (NullaryFunction) callback, this.enabled,
                (String) label, (Callback2) secondary, (Callback2) extra,
                (CardScope) scope, (ComposeContext) composer, (Integer) changed);
        }
    }
}
