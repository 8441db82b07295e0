/*
 * Restart lambda for a composable: it captures every argument of one
 * PickerFieldContent.pickerField call and, when invoked with a Composer, repeats that call with
 * the same values. The captured changed and defaults masks are passed through
 * BaseApplication.updateChangedFlags on every invocation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class FilterCallback implements Function2 {
    public final PickerState pickerState;
    public final Combinable combinable;
    public final boolean enabled;
    public final PickerFieldShape fieldShape;
    public final PickerFieldSpacing fieldSpacing;
    public final KeyboardActionsKey keyboardActions;
    public final PickerFieldIcon fieldIcon;
    public final PickerFieldAction fieldAction;
    /**
     * Bitmasks of the original call; invoke forwards them, and the second argument of invoke does
     * not affect them.
     */
    public final int changed;
    public final int defaults;
    public final PickerFieldStyle fieldStyle;
    public final PickerFieldText fieldText;
    public final PickerFieldLayout fieldLayout;
    public final DrawScope drawScope;

    /**
     * The constructor order, not the field order, matches pickerField's parameters: drawScope
     * comes between keyboardActions and fieldIcon.
     */
    public FilterCallback(PickerState pickerState, Combinable combinable, boolean enabled, PickerFieldStyle fieldStyle, PickerFieldText fieldText, PickerFieldLayout fieldLayout, PickerFieldShape fieldShape, PickerFieldSpacing fieldSpacing, KeyboardActionsKey keyboardActions, DrawScope drawScope, PickerFieldIcon fieldIcon, PickerFieldAction fieldAction, int changed, int defaults) {
        this.pickerState = pickerState;
        this.combinable = combinable;
        this.enabled = enabled;
        this.fieldStyle = fieldStyle;
        this.fieldText = fieldText;
        this.fieldLayout = fieldLayout;
        this.fieldShape = fieldShape;
        this.fieldSpacing = fieldSpacing;
        this.keyboardActions = keyboardActions;
        this.drawScope = drawScope;
        this.fieldIcon = fieldIcon;
        this.fieldAction = fieldAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // The second argument is unboxed but its value is not used; a null there throws
        // NullPointerException before pickerField runs.
        num.intValue();
        int changedFlags = this.changed;
        // OR-ing 1 sets the lowest bit of the changed mask before conversion; e.g. a captured
        // changed of 6 becomes 7, while defaults is converted unchanged.
        PickerFieldContent.pickerField(this.pickerState, this.combinable, this.enabled, this.fieldStyle, this.fieldText, this.fieldLayout, this.fieldShape, this.fieldSpacing, this.keyboardActions, this.drawScope, this.fieldIcon, this.fieldAction, composer, BaseApplication.updateChangedFlags(changedFlags | 1), BaseApplication.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
