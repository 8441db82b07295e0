/*
 * Replaces a node's semantics with mode 3, a selected flag taken from mergeDescendants, the label
 * as description, the given role, and a click action that wraps onClick together with the toggle
 * state.
 */
package unnamed;

import kotlin.Unit;

public final class SemanticsConfigurator implements OneArgLambda {
    public final boolean mergeDescendants;
    public final int role;
    public final OneArgLambda onClick;
    public final String label;
    public final ToggleTarget state;

    public SemanticsConfigurator(boolean mergeDescendants, String label, int role, OneArgLambda onClick, ToggleTarget state) {
        this.mergeDescendants = mergeDescendants;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver clearAndSetSemantics = (SemanticsReceiver) obj;
        clearAndSetSemantics.getClass();
        // Mode 3 is set first, before the individual properties are assigned.
        SemanticsProps.setMode(clearAndSetSemantics, 3);
        SemanticsProps.setSelected(this.mergeDescendants, clearAndSetSemantics);
        SemanticsProps.setDescription(this.label, clearAndSetSemantics);
        RoleValue roleValue = new RoleValue(this.role);
        SemanticsKey roleKey = SemanticsKeys.ROLE;
        PropertyRef property = SemanticsProps.properties[25];
        roleKey.getClass();
        clearAndSetSemantics.set(roleKey, roleValue);
        // The click action gets no label and pairs onClick with state in a ClickAction of kind 1.
        SemanticsProps.setOnClick(null, new ClickAction(this.onClick, this.state, (byte) 1), clearAndSetSemantics);
        return Unit.INSTANCE;
    }
}
