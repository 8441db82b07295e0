/*
 * Three-argument content lambda that serves two sheets through one class. The first constructor
 * sets kind 0 and captures the sign-in sheet's arguments. The second sets kind 1 and captures the
 * ICS import sheet's arguments, packing each into shared Object slots whose names list both uses.
 * invoke casts the slots back to the types of the current kind and calls signInContent or
 * importContent, appending the three values it was called with.
 */
package unnamed;

import java.util.List;

import org.zenvira.kashcal.ui.components.ICloudSignInSheetKt;
import org.zenvira.kashcal.ui.components.IcsImportSheetKt;
import org.zenvira.kashcal.ui.components.IcsImportSheetState;

public final class SheetContentLambda2 implements ThreeArgLambda {

    public final byte kind;

    public final Object modifierOrCalendars;

    public final boolean flag;

    public final String text;

    public final Object labelOrIndex;

    public final Object onChangeOrCalendars;

    public final Object onChangeOrEvents;

    public final Object actionOrSheetState;

    public final boolean extraFlag;

    public final Object actionOrController;

    public final ObservableState state;

    public final Object actionOrState;

    public final Object providerOrState;

    /**
     * kind 0 slot mapping: modifierOrCalendars holds modifier, onChangeOrCalendars holds onChange,
     * labelOrIndex holds label, actionOrSheetState holds action, onChangeOrEvents holds
     * onOtherChange, actionOrController holds otherAction, providerOrState holds provider and
     * actionOrState holds thirdAction.
     */
    public SheetContentLambda2(boolean flag, ModifierHelper modifier, String text, Callback onChange, String label,
            NullaryFunction action, Callback onOtherChange, NullaryFunction otherAction, boolean extraFlag,
            ValueProvider provider, NullaryFunction thirdAction, ObservableState state) {
        this.kind = 0;
        this.flag = flag;
        this.modifierOrCalendars = modifier;
        this.text = text;
        this.onChangeOrCalendars = onChange;
        this.labelOrIndex = label;
        this.actionOrSheetState = action;
        this.onChangeOrEvents = onOtherChange;
        this.actionOrController = otherAction;
        this.extraFlag = extraFlag;
        this.providerOrState = provider;
        this.actionOrState = thirdAction;
        this.state = state;
    }

    /**
     * kind 1 slot mapping: modifierOrCalendars holds calendars, labelOrIndex holds index,
     * onChangeOrCalendars holds calendarList, onChangeOrEvents holds events, actionOrSheetState
     * holds sheetState, actionOrController holds controller, actionOrState holds firstState and
     * providerOrState holds secondState. flag, text, extraFlag and state mean the same thing in
     * both kinds.
     */
    public SheetContentLambda2(List calendars, boolean flag, String text, Integer index, List calendarList,
            List events, IcsImportSheetState sheetState, boolean extraFlag, SheetStateHolder controller,
            ObservableState state, ObservableState firstState, ObservableState secondState) {
        this.kind = 1;
        this.modifierOrCalendars = calendars;
        this.flag = flag;
        this.text = text;
        this.labelOrIndex = index;
        this.onChangeOrCalendars = calendarList;
        this.onChangeOrEvents = events;
        this.actionOrSheetState = sheetState;
        this.extraFlag = extraFlag;
        this.actionOrController = controller;
        this.state = state;
        this.actionOrState = firstState;
        this.providerOrState = secondState;
    }

    /**
     * If either constructor moves a value to another slot, the matching cast here must change too,
     * or invoke fails with ClassCastException when called.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte kind = this.kind;
        Object providerOrState = this.providerOrState;
        Object actionOrState = this.actionOrState;
        Object actionOrController = this.actionOrController;
        Object actionOrSheetState = this.actionOrSheetState;
        Object onChangeOrEvents = this.onChangeOrEvents;
        Object onChangeOrCalendars = this.onChangeOrCalendars;
        Object labelOrIndex = this.labelOrIndex;
        Object modifierOrCalendars = this.modifierOrCalendars;
        // kind 0 casts scope to AnimatedScope and kind 1 casts it to ColumnContentScope. Both
        // branches unbox changed from Integer, so a null throws NullPointerException.
        switch (kind) {
            case 0:
                {
                    ModifierHelper modifier = (ModifierHelper) modifierOrCalendars;
                    Callback onChange = (Callback) onChangeOrCalendars;
                    String label = (String) labelOrIndex;
                    NullaryFunction action = (NullaryFunction) actionOrSheetState;
                    Callback onOtherChange = (Callback) onChangeOrEvents;
                    NullaryFunction otherAction = (NullaryFunction) actionOrController;
                    ValueProvider provider = (ValueProvider) providerOrState;
                    NullaryFunction thirdAction = (NullaryFunction) actionOrState;
                    AnimatedScope animatedScope = (AnimatedScope) scope;
                    UiComposer uiComposer = (UiComposer) composer;
                    int intValue = (Integer) changed;
                    return ICloudSignInSheetKt.signInContent(flag, modifier, text, onChange, label, action, onOtherChange,
                            otherAction, extraFlag, provider, thirdAction, state, animatedScope, uiComposer, intValue);
                }
            // Reached for kind 1, which only the second constructor sets. kind is final, so an
            // instance never switches branches.
            default:
                {
                    List calendars = (List) modifierOrCalendars;
                    Integer index = (Integer) labelOrIndex;
                    List calendarList = (List) onChangeOrCalendars;
                    List events = (List) onChangeOrEvents;
                    IcsImportSheetState sheetState = (IcsImportSheetState) actionOrSheetState;
                    SheetStateHolder controller = (SheetStateHolder) actionOrController;
                    ObservableState firstState = (ObservableState) actionOrState;
                    ObservableState secondState = (ObservableState) providerOrState;
                    ColumnContentScope columnScope = (ColumnContentScope) scope;
                    UiComposer uiComposer = (UiComposer) composer;
                    int intValue = (Integer) changed;
                    return IcsImportSheetKt.importContent(calendars, flag, text, index, calendarList, events, sheetState,
                            extraFlag, controller, state, firstState, secondState, columnScope, uiComposer, intValue);
                }
        }
    }
}
