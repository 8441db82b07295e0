/*
 * Single-argument callback with two behaviours chosen by kind, which each constructor sets. Kind 0
 * adds sheet actions to the given semantics object: dismiss, plus either expand or collapse
 * depending on the sheet's position and anchors. Kind 1 hands a selected recurrence unit and the
 * captured day and state values to RecurrencePickerKt.onUnitSelected and returns its result. The
 * six untyped slots hold different values per kind, so invoke must cast them back in the order the
 * matching constructor stored them.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import java.time.DayOfWeek;

import org.zenvira.kashcal.ui.components.pickers.CustomRecurrenceUnit;
import org.zenvira.kashcal.ui.components.pickers.RecurrencePickerKt;

public final class RecurrencePickerLambda2 implements Callback
{
    public final byte kind;
    /**
     * flag is the enabled value in both constructors. For kind 0, a false flag means no action is
     * added at all.
     */
    public final boolean flag;
    /**
     * Slots are assigned in constructor argument order. Changing a constructor requires the
     * matching casts in invoke to change with it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public RecurrencePickerLambda2(boolean enabled, SheetController sheetState, String dismissLabel, String expandLabel, String collapseLabel, ActionFunction actionFunction, CoroutineScope coroutineScope)
    {
        this.kind = 0;
        this.flag = enabled;
        this.first = sheetState;
        this.second = dismissLabel;
        this.third = expandLabel;
        this.fourth = collapseLabel;
        this.fifth = actionFunction;
        this.sixth = coroutineScope;
    }

    public RecurrencePickerLambda2(DayOfWeek dayOfWeek, StateHolder mutableState, DayOfWeek otherDayOfWeek, boolean enabled, Callback callback, StateHolder secondState, StateHolder thirdState)
    {
        this.kind = 1;
        this.flag = enabled;
        this.first = dayOfWeek;
        this.second = mutableState;
        this.third = otherDayOfWeek;
        this.fourth = callback;
        this.fifth = secondState;
        this.sixth = thirdState;
    }

    @Override
    public final Object invoke(Object obj)
    {
        byte kind = this.kind;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (kind)
        {
            case 0:
            {
                SheetController sheetState = (SheetController) first;
                String dismissLabel = (String) second;
                String expandLabel = (String) third;
                String collapseLabel = (String) fourth;
                ActionFunction actionFunction = (ActionFunction) fifth;
                CoroutineScope coroutineScope = (CoroutineScope) sixth;
                TimeSelection semantics = (TimeSelection) obj;

                // Offers expand or collapse depending on the sheet's current position
                if (this.flag)
                {
                    // Dismiss is added whenever the flag is set, whatever position the sheet is
                    // in.
                    Preferences2 dismissAction = new Preferences2(actionFunction, (byte) 26);
                    semantics.set(SheetActionKeys.dismiss, new LabeledAction(dismissLabel, dismissAction));

                    SheetPosition current = sheetState.currentValue();
                    SheetPosition partiallyExpanded = SheetPosition.PartiallyExpanded;

                    // The current position is compared by reference with the partially expanded
                    // constant.
                    if (current == partiallyExpanded)
                    {
                        SheetExpandAction expandAction = new SheetExpandAction(sheetState, coroutineScope, sheetState, (byte) 26);
                        semantics.set(SheetActionKeys.expand, new LabeledAction(expandLabel, expandAction));
                    }
                    else if (sheetState.dragState.anchors().positions.containsKey(partiallyExpanded))
                    {
                        SheetCollapseAction collapseAction = new SheetCollapseAction(sheetState, coroutineScope, (byte) 5);
                        semantics.set(SheetActionKeys.collapse, new LabeledAction(collapseLabel, collapseAction));
                    }
                }

                return UnitValue.INSTANCE;
            }
            default:
            {
                CustomRecurrenceUnit selected = (CustomRecurrenceUnit) obj;
                // The obj argument must be a CustomRecurrenceUnit. The stored slots are passed in
                // constructor order, with the flag in fourth place, and the result of
                // onUnitSelected is returned as is.
                return RecurrencePickerKt.onUnitSelected((DayOfWeek) first, (StateHolder) second, (DayOfWeek) third, this.flag, (Callback) fourth, (StateHolder) fifth, (StateHolder) sixth, selected);
            }
        }
    }
}
