/*
 * Packs thirteen composable call sites into one Function2: invoke receives a Composer and a boxed
 * int, and id chooses which component function gets the three captured objects and two captured
 * ints. The two generic constructors take the id from the caller, while three specialised ones fix
 * ids 8, 10 and 12 and store their arguments where those branches read them. Most branches pass
 * the caller's int through and return the callee's result. Branch 7 and the default discard that
 * int, derive flags with updateChangedFlags and return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Calendar;

import org.zenvira.kashcal.error.ErrorPresentation;
import org.zenvira.kashcal.ui.components.ErrorBannerKt;
import org.zenvira.kashcal.ui.components.EventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.LinkifiedTextKt;
import org.zenvira.kashcal.ui.components.LocalNetworkPermissionBannerKt;
import org.zenvira.kashcal.ui.components.SyncBannerKt;
import org.zenvira.kashcal.ui.components.SyncBannerState;
import org.zenvira.kashcal.ui.components.ViewPickerMenuKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeePickerSheetKt;
import org.zenvira.kashcal.ui.components.pickers.BackupIntervalPickerKt;
import org.zenvira.kashcal.ui.components.pickers.BackupIntervalPickerState;
import org.zenvira.kashcal.ui.components.pickers.ColorPickerSheetKt;
import org.zenvira.kashcal.ui.components.pickers.ColorWheelPickerKt;
import org.zenvira.kashcal.ui.viewmodels.ViewMode;

public final class ComposableDispatch implements Function2 {
    public final byte id;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * The two ints are forwarded positionally, and their place in the argument list varies by
     * branch.
     */
    public final int intArg0;
    public final int intArg1;

    /**
     * arg0, arg1 and arg2 take the last three parameters in order, so the caller must order the
     * objects to match the casts of the branch for id b.
     */
    public ComposableDispatch(byte b, int i, int i2, Object obj, Object obj2, Object obj3) {
        this.id = b;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.intArg0 = i;
        this.intArg1 = i2;
    }

    /**
     * The Function3 comes first among the objects but is stored in arg2, while obj and obj2 go to
     * arg0 and arg1.
     */
    public ComposableDispatch(byte b, int i, int i2, Function3 function, Object obj, Object obj2) {
        this.id = b;
        this.arg0 = obj;
        this.intArg0 = i;
        this.arg1 = obj2;
        this.arg2 = function;
        this.intArg1 = i2;
    }

    public ComposableDispatch(String url, Combinable combinable, int i, int i2, TextStyleSpec textStyleSpec) {
        this.id = 8;
        this.arg0 = url;
        this.arg1 = combinable;
        this.intArg0 = i;
        this.intArg1 = i2;
        this.arg2 = textStyleSpec;
    }

    /**
     * The state goes to arg1 and the message to arg0, the reverse of parameter order, matching the
     * reads in branch 10.
     */
    public ComposableDispatch(SyncBannerState state, String errorMessage, Combinable combinable, int i, int i2) {
        this.id = 10;
        this.arg1 = state;
        this.arg0 = errorMessage;
        this.arg2 = combinable;
        this.intArg0 = i;
        this.intArg1 = i2;
    }

    /**
     * Fixes id 12, which no case label names, so invoke lands in the default branch with this
     * constructor's layout.
     */
    public ComposableDispatch(int i, ExtendedMap livePages, int i2, Calendar localNow, Function2 rememberedPager, int defaults) {
        this.id = 12;
        this.intArg0 = i;
        this.arg0 = livePages;
        this.intArg1 = i2;
        this.arg1 = localNow;
        this.arg2 = rememberedPager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                String attendeeEmail = (String) this.arg0;
                String attendeeName = (String) this.arg1;
                String partstatReason = (String) this.arg2;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Arguments run: three captured objects, intArg0, intArg1, composer, caller's int.
                // Branches 1, 3, 4, 5, 6, 9, 10 and 11 use the same shape.
                return AttendeePickerSheetKt.attendeeRow(attendeeEmail, attendeeName, partstatReason, this.intArg0, this.intArg1, composer, intValue);
            case 1:
                BackupIntervalPickerState state = (BackupIntervalPickerState) this.arg0;
                Callback onIntervalSelected = (Callback) this.arg1;
                Combinable combinable = (Combinable) this.arg2;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return BackupIntervalPickerKt.backupIntervalPicker(state, onIntervalSelected, combinable, this.intArg0, this.intArg1, composer2, intValue2);
            case 2:
                MutableIntervalState pickerState = (MutableIntervalState) this.arg0;
                Callback onIntervalSelected2 = (Callback) this.arg1;
                NullaryFunction onDismissRequest = (NullaryFunction) this.arg2;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Unlike its neighbours, this call puts intArg0 second and places intArg1 after
                // onDismissRequest.
                return ColorPickerSheetKt.colorPickerContent(pickerState, this.intArg0, onIntervalSelected2, onDismissRequest, this.intArg1, composer3, intValue3);
            case 3:
                NamedColor taskColor = (NamedColor) this.arg0;
                Callback onColorSelected = (Callback) this.arg1;
                Combinable combinable2 = (Combinable) this.arg2;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ColorWheelPickerKt.colorWheelPicker(taskColor, onColorSelected, combinable2, this.intArg0, this.intArg1, composer4, intValue4);
            case 4:
                String message = (String) this.arg0;
                NullaryFunction onDismiss = (NullaryFunction) this.arg1;
                Combinable combinable3 = (Combinable) this.arg2;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return ErrorBannerKt.errorBanner(message, onDismiss, combinable3, this.intArg0, this.intArg1, composer5, intValue5);
            case 5:
                ErrorPresentation.Banner banner = (ErrorPresentation.Banner) this.arg0;
                Callback onDismiss2 = (Callback) this.arg1;
                Combinable combinable4 = (Combinable) this.arg2;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return ErrorBannerKt.presentationBanner(banner, onDismiss2, combinable4, this.intArg0, this.intArg1, composer6, intValue6);
            case 6:
                String title = (String) this.arg0;
                String message2 = (String) this.arg1;
                Combinable combinable5 = (Combinable) this.arg2;
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return EventQuickViewSheetKt.quickViewSection(title, message2, combinable5, this.intArg0, this.intArg1, composer7, intValue7);
            case 7:
                Updater updater = (Updater) this.arg1;
                SizeSpec sizeSpec = (SizeSpec) this.arg2;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The caller's int is unboxed and discarded, so a non-Integer still fails that
                // cast. arg0 is passed uncast, and the flags are updateChangedFlags of intArg1
                // with bit 1 set; for example, intArg1 6 becomes updateChangedFlags(7).
                SizeModifiers.layoutContent(this.arg0, this.intArg0, updater, sizeSpec, composer13, BitMaskUtil.updateChangedFlags(this.intArg1 | 1));
                return UnitValue.INSTANCE;
            case 8:
                String url = (String) this.arg0;
                Combinable combinable6 = (Combinable) this.arg1;
                TextStyleSpec textStyleSpec = (TextStyleSpec) this.arg2;
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                // Here the two ints come between the objects and textStyleSpec rather than after
                // all three objects.
                return LinkifiedTextKt.linkifiedText(url, combinable6, this.intArg0, this.intArg1, textStyleSpec, composer8, intValue8);
            case 9:
                NullaryFunction onOpenSettings = (NullaryFunction) this.arg0;
                NullaryFunction onDismiss3 = (NullaryFunction) this.arg1;
                Combinable combinable7 = (Combinable) this.arg2;
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return LocalNetworkPermissionBannerKt.localNetworkPermissionBanner(onOpenSettings, onDismiss3, combinable7, this.intArg0, this.intArg1, composer9, intValue9);
            case 10:
                SyncBannerState state2 = (SyncBannerState) this.arg1;
                String errorMessage = (String) this.arg0;
                Combinable combinable8 = (Combinable) this.arg2;
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return SyncBannerKt.syncBanner(state2, errorMessage, combinable8, this.intArg0, this.intArg1, composer10, intValue10);
            case 11:
                ViewMode viewMode = (ViewMode) this.arg0;
                Callback onViewModeChange = (Callback) this.arg1;
                Combinable combinable9 = (Combinable) this.arg2;
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return ViewPickerMenuKt.viewPickerMenu(viewMode, onViewModeChange, combinable9, this.intArg0, this.intArg1, composer11, intValue11);
            // Reached for id 12 and for any id not listed above, so the casts assume the layout of
            // the id 12 constructor.
            default:
                ExtendedMap livePages = (ExtendedMap) this.arg0;
                Calendar localNow = (Calendar) this.arg1;
                Function2 rememberedPager = (Function2) this.arg2;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags come from the constant 1 alone; the caller's int is unboxed above only to
                // be dropped.
                int flags = BitMaskUtil.updateChangedFlags(1);
                // intArg0 and intArg1 are plain positional arguments here, first and third.
                DatePickerKt.pagerContent(this.intArg0, livePages, this.intArg1, localNow, rememberedPager, composer12, flags);
                return UnitValue.INSTANCE;
        }
    }
}
