/*
 * Packs eight composable bodies into one Function2 class: settings rows, pickers, account and
 * event sheets, and a backup section. Each constructor sets a tag from 0 to 7 and spreads its
 * arguments over five Object slots and one boolean. invoke switches on that tag, casts the slots
 * back and calls the matching screen function with the composer. Slot positions differ from
 * constructor to constructor, so a constructor and its invoke case have to change together. Cases
 * 0 and 1 check Compose's skip flags themselves; the rest hand flags to the callee.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.res.Resources;

import java.util.List;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.data.db.entity.Event;
import org.zenvira.kashcal.domain.model.AccountProvider;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.ui.components.DeviceEventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.EventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.SettingsTopAppBarKt;
import org.zenvira.kashcal.ui.components.pickers.CalendarPickerKt;
import androidx.compose.material3.SheetState;

public final class ScreenLambda implements Function2 {
    /**
     * Set only by the constructors, one value each, and read once by invoke to pick a case.
     */
    public final byte tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Shared by all cases; each case passes it to its callee in its own argument position.
     */
    public final boolean flag;

    /**
     * Tag 0: first, second and third hold functions, fourth holds a String and fifth holds a
     * Callback.
     */
    public ScreenLambda(NullaryFunction nullaryFunction, boolean flag, String str, Callback callback, NullaryFunction nullaryFunction2, NullaryFunction nullaryFunction3) {
        this.tag = (byte) 0;
        this.first = nullaryFunction;
        this.flag = flag;
        this.fourth = str;
        this.fifth = callback;
        this.second = nullaryFunction2;
        this.third = nullaryFunction3;
    }

    /**
     * Tag 1: the MutableState in fifth drives the choice between the dialog and the plain row.
     */
    public ScreenLambda(boolean flag, StringResolver stringResolver, NullaryFunction nullaryFunction, String str, String str2, MutableState mutableState) {
        this.tag = (byte) 1;
        this.flag = flag;
        this.second = stringResolver;
        this.first = nullaryFunction;
        this.fourth = str;
        this.third = str2;
        this.fifth = mutableState;
    }

    public ScreenLambda(List list, boolean flag, SettingsAction settingsAction, Function2 function2, Callback callback, NullaryFunction nullaryFunction, int i) {
        this.tag = (byte) 2;
        this.second = list;
        this.flag = flag;
        this.third = settingsAction;
        this.fourth = function2;
        this.fifth = callback;
        this.first = nullaryFunction;
    }

    /**
     * Tag 3 keeps the Long in second and the two lists in third and fourth, matching the order
     * pickerContent receives them in.
     */
    public ScreenLambda(Long l, List list, List list2, boolean flag, ColorSpec colorSpec, NullaryFunction nullaryFunction) {
        this.tag = (byte) 3;
        this.second = l;
        this.third = list;
        this.fourth = list2;
        this.flag = flag;
        this.fifth = colorSpec;
        this.first = nullaryFunction;
    }

    public ScreenLambda(SheetState sheetState, AccountProvider accountProvider, boolean flag, String str, Callback callback, NullaryFunction nullaryFunction, int i) {
        this.tag = (byte) 4;
        this.second = sheetState;
        this.third = accountProvider;
        this.flag = flag;
        this.fourth = str;
        this.fifth = callback;
        this.first = nullaryFunction;
    }

    /**
     * Tags 5 and 6 store their first String in fourth. Tag 6 stores its second String in fifth,
     * while tag 5 stores it in third.
     */
    public ScreenLambda(String str, DisplayEvent.Device device, Resources resources, String str2, boolean flag, DeviceEventActions deviceEventActions) {
        this.tag = (byte) 5;
        this.fourth = str;
        this.first = device;
        this.second = resources;
        this.third = str2;
        this.flag = flag;
        this.fifth = deviceEventActions;
    }

    public ScreenLambda(String str, Long l, Event event, Resources resources, String str2, boolean flag) {
        this.tag = (byte) 6;
        this.fourth = str;
        this.first = l;
        this.second = event;
        this.third = resources;
        this.fifth = str2;
        this.flag = flag;
    }

    /**
     * Tag 7: the content lambda in fifth is passed last, just before the composer.
     */
    public ScreenLambda(NullaryFunction nullaryFunction, Combinable combinable, boolean flag, ModelContext modelContext, ActionCallback actionCallback, ContentLambda5 contentLambda5, int i) {
        this.tag = (byte) 7;
        this.first = nullaryFunction;
        this.second = combinable;
        this.flag = flag;
        this.third = modelContext;
        this.fourth = actionCallback;
        this.fifth = contentLambda5;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        byte tag = this.tag;
        Object obj = this.fifth;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        Unit unit = Unit.INSTANCE;
        switch (tag) {
            case 0: {
                NullaryFunction nullaryFunction = (NullaryFunction) obj5;
                String str = (String) obj2;
                Callback callback = (Callback) obj;
                NullaryFunction nullaryFunction2 = (NullaryFunction) obj4;
                NullaryFunction nullaryFunction3 = (NullaryFunction) obj3;
                int intValue = (Integer) flagsObj;
                ComposerImpl composerImpl = (ComposerImpl) composerObj;
                // The body runs unless the low flag bits equal 2 and shouldExecute allows
                // skipping. Otherwise skipToGroupEnd keeps the composer in step.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = CursorUtil.stringResource(composerImpl, R.string.settings_title);
                    boolean z2 = this.flag;
                    // The flag and the third function are wrapped in a remembered lambda. The same
                    // flag also goes to SettingsTopAppBar as its sixth argument.
                    ContentLambda5 contentLambdaW = ComposableLambda.rememberLambda(-204236423, new ToggleAction(z2, nullaryFunction3), composerImpl);
                    SettingsTopAppBarKt.SettingsTopAppBar(stringResource, nullaryFunction, null, contentLambdaW, false, z2, str, callback, nullaryFunction2, composerImpl, 3072, 20);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                StringResolver stringResolver = (StringResolver) obj4;
                NullaryFunction nullaryFunction4 = (NullaryFunction) obj5;
                String str2 = (String) obj2;
                String str3 = (String) obj3;
                MutableState mutableState = (MutableState) obj;
                int intValue = (Integer) flagsObj;
                ComposerImpl composerImpl = (ComposerImpl) composerObj;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean booleanValue = (Boolean) mutableState.getValue();
                    boolean flag = this.flag;
                    Object empty = ComposerEmpty.EMPTY;
                    // The dialog appears only when both the state and the stored flag are true.
                    // Each branch opens its own replace group with a distinct key, so switching
                    // branches replaces the content instead of reusing the other branch's slots.
                    if (booleanValue && flag) {
                        composerImpl.startReplaceGroup(-12229002);
                        Object objO = composerImpl.rememberedValue();
                        // This handler captures only mutableState, which is fixed for this
                        // instance, so it is built once, when the slot is empty.
                        if (objO == empty) {
                            objO = new StateToggleAction(mutableState, (byte) 2);
                            composerImpl.updateRememberedValue(objO);
                        }
                        NullaryFunction nullaryFunction5 = (NullaryFunction) objO;
                        boolean zF = composerImpl.changed(nullaryFunction4);
                        Object objO2 = composerImpl.rememberedValue();
                        // Rebuilt when nullaryFunction4 changes, since the handler captures it
                        // along with the state.
                        if (zF || objO2 == empty) {
                            objO2 = new SheetActionCallback(nullaryFunction4, mutableState, (byte) 2);
                            composerImpl.updateRememberedValue(objO2);
                        }
                        NullaryFunction nullaryFunction6 = (NullaryFunction) objO2;
                        GestureState.dialog(stringResolver, nullaryFunction5, nullaryFunction6, composerImpl, 48);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-11744565);
                        TextStyleSpan textStyleSpanC = ChangeCountUtil.createSpan();
                        String stringResource2 = CursorUtil.stringResource(composerImpl, R.string.settings_force_sync);
                        Object objO3 = composerImpl.rememberedValue();
                        // This handler is separate from the dialog's and is built with byte 3
                        // instead of 2.
                        if (objO3 == empty) {
                            objO3 = new StateToggleAction(mutableState, (byte) 3);
                            composerImpl.updateRememberedValue(objO3);
                        }
                        NullaryFunction nullaryFunction7 = (NullaryFunction) objO3;
                        ContentDrawer.settingsRow(stringResource2, nullaryFunction7, null, textStyleSpanC, null, str2, false, false, str3, 0L, flag, composerImpl, 805306416, 6, 4532);
                        composerImpl.endReplaceGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                List list = (List) obj4;
                SettingsAction settingsAction = (SettingsAction) obj3;
                Function2 function2 = (Function2) obj2;
                Callback callback2 = (Callback) obj;
                NullaryFunction nullaryFunction8 = (NullaryFunction) obj5;
                Composer composer2 = (Composer) composerObj;
                // The incoming flags are not read here; updateChangedFlags(1) supplies the flag
                // word instead.
                int changedFlags = AutofillUtils.updateChangedFlags(1);
                ArrangementSpecs.itemList(list, this.flag, settingsAction, function2, callback2, nullaryFunction8, composer2, changedFlags);
                return unit;
            }
            case 3:
                // Cases 3, 5 and 6 pass the incoming flags straight through and return the
                // callee's result.
                return CalendarPickerKt.pickerContent((Long) obj4, (List) obj3, (List) obj2, this.flag, (ColorSpec) obj, (NullaryFunction) obj5, (Composer) composerObj, ((Integer) flagsObj).intValue());
            case 4: {
                SheetState sheetState = (SheetState) obj4;
                AccountProvider accountProvider = (AccountProvider) obj3;
                String str4 = (String) obj2;
                Callback callback3 = (Callback) obj;
                NullaryFunction nullaryFunction9 = (NullaryFunction) obj5;
                Composer composer4 = (Composer) composerObj;
                // Same pattern as case 2: flag word 1 replaces the unread incoming flags.
                int changedFlags = AutofillUtils.updateChangedFlags(1);
                AccountProviderView.providerSheet(sheetState, accountProvider, this.flag, str4, callback3, nullaryFunction9, composer4, changedFlags);
                return unit;
            }
            case 5:
                return DeviceEventQuickViewSheetKt.deviceSheetContent((String) obj2, (DisplayEvent.Device) obj5, (Resources) obj4, (String) obj3, this.flag, (DeviceEventActions) obj, (Composer) composerObj, ((Integer) flagsObj).intValue());
            case 6:
                return EventQuickViewSheetKt.eventSheetContent((String) obj2, (Long) obj5, (Event) obj4, (Resources) obj3, (String) obj, this.flag, (Composer) composerObj, ((Integer) flagsObj).intValue());
            // Only tag 7 reaches default, since the constructors set no other value above 6. This
            // case passes a fixed flag word.
            default: {
                NullaryFunction nullaryFunction10 = (NullaryFunction) obj5;
                Combinable combinable = (Combinable) obj4;
                ModelContext modelContext = (ModelContext) obj3;
                ActionCallback actionCallback = (ActionCallback) obj2;
                ContentLambda5 contentLambda5 = (ContentLambda5) obj;
                Composer composer5 = (Composer) composerObj;
                int changedFlags = AutofillUtils.updateChangedFlags(1572919);
                CalendarBackupUi.BackupSwitchSection(nullaryFunction10, combinable, this.flag, modelContext, actionCallback, contentLambda5, composer5, changedFlags);
                return unit;
            }
        }
    }
}
