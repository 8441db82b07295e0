/*
 * Packs many small Compose lambdas into one Function2 class. Each constructor stores up to three
 * captured objects and a classId, and invoke switches on that id to decide how to cast the
 * captures and its two arguments. Most branches treat the arguments as a Composer and
 * changed-flags and forward the captures to one composable. A few take other argument types, such
 * as a (Long, Boolean) pair or two floats. Any id without its own case falls into the default
 * branch, which handles the contact-sync switch. Constructors differ in which capture slot each
 * argument lands in, so a case must read the slots in the order its constructor filled them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.FloatRef;

import android.content.Context;

import java.util.List;
import java.util.Set;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.backup.BackupSummary;
import org.zenvira.kashcal.domain.changes.RecentChangeItem;
import org.zenvira.kashcal.error.ErrorPresentation;
import org.zenvira.kashcal.ui.components.ErrorSnackbarKt;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.IcsImportSheetKt;
import org.zenvira.kashcal.ui.components.RecentChangesSheetKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeePickerSheetKt;
import org.zenvira.kashcal.ui.components.hub.AccountHubScreenKt;
import org.zenvira.kashcal.ui.components.pickers.BackupIntervalPickerKt;
import org.zenvira.kashcal.ui.components.pickers.BackupIntervalPickerState;
import org.zenvira.kashcal.ui.components.pickers.InlineColorPaletteKt;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportState;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel;
import org.zenvira.kashcal.util.location.LocationSuggestionService;
import org.zenvira.kashcal.widget.DateWidget;
import androidx.compose.material3.SheetState;

public final class ScreenContentLambda2 implements Function2 {
    // selects which of the merged lambda bodies invoke runs
    public final byte classId;
    /**
     * The three capture slots have no fixed meaning. Each case casts them to the types its
     * constructor stored, so a mismatched id and constructor fails with ClassCastException only
     * when invoke runs.
     */
    public final Object captureI;
    public final Object captureH;
    public final Object captureG;

    /**
     * Slot layout used by the snackbar cases 16 and 17: the callback goes to captureG, the
     * snackbar to captureH and the third value to captureI, matching the order those cases pass
     * them on.
     */
    public ScreenContentLambda2(Callback callback, ErrorPresentation.Snackbar snackbar, Object obj, byte b) {
        this.classId = b;
        this.captureG = callback;
        this.captureH = snackbar;
        this.captureI = obj;
    }

    /**
     * General constructor that fills captureH, captureG and captureI in argument order; the
     * caller's byte picks the case.
     */
    public ScreenContentLambda2(Object captureH, Object captureG, Object captureI, byte b) {
        this.classId = b;
        this.captureH = captureH;
        this.captureG = captureG;
        this.captureI = captureI;
    }

    public ScreenContentLambda2(Object captureH, Object captureG, Object captureI, int i, byte b) {
        this.classId = b;
        this.captureH = captureH;
        this.captureG = captureG;
        this.captureI = captureI;
    }

    /**
     * Fixes the id at 25, the palette swatch case, which reads the colour from captureH, the index
     * from captureI and the callback from captureG.
     */
    public ScreenContentLambda2(ColorResource colorResource, Integer index, Callback callback) {
        this.classId = (byte) 25;
        this.captureH = colorResource;
        this.captureI = index;
        this.captureG = callback;
    }

    /**
     * Fixes the id at 7. The three functions land in I, H, G order, and case 7 reads them back in
     * that same order, so pickerActions receives them in the order they are passed here.
     */
    public ScreenContentLambda2(NullaryFunction nullaryFunction, NullaryFunction nullaryFunction2, NullaryFunction nullaryFunction3) {
        this.classId = (byte) 7;
        this.captureI = nullaryFunction;
        this.captureH = nullaryFunction2;
        this.captureG = nullaryFunction3;
    }

    /**
     * Fixes the id at 3 and stores the two functions and the modifier in I, H, G order, so case 3
     * hands them to actionRow in constructor order.
     */
    public ScreenContentLambda2(NullaryFunction nullaryFunction, NullaryFunction nullaryFunction2, Combinable combinable, int i) {
        this.classId = (byte) 3;
        this.captureI = nullaryFunction;
        this.captureH = nullaryFunction2;
        this.captureG = combinable;
    }

    /**
     * Unlike the other general constructors, this one puts its second argument in captureI and the
     * slot value in captureG.
     */
    public ScreenContentLambda2(Object captureH, Object captureI, SlotValue slotValue, int i, byte b) {
        this.classId = b;
        this.captureH = captureH;
        this.captureI = captureI;
        this.captureG = slotValue;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // All captures are copied to locals once. empty is the marker compared by identity against
        // rememberedValue() to detect a slot that holds nothing yet.
        byte b = this.classId;
        final Object captureH = this.captureH;
        final Object captureI = this.captureI;
        final Object captureG = this.captureG;
        Object empty = ComposerEmpty.EMPTY;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                final LifecycleOwner lifecycleOwner = (LifecycleOwner) captureH;
                final Callback callback = (Callback) captureG;
                final NullaryFunction nullaryFunction = (NullaryFunction) captureI;
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                // The incoming flags are only cast, which throws if the argument is not a Number,
                // and are then discarded. The delegate always receives updateChangedFlags(1)
                // instead, so its flags never depend on the caller's.
                LifecycleContent.observe(lifecycleOwner, callback, nullaryFunction, composer, ColorConverter.updateChangedFlags(1));
                return unit;
            case 1:
                final SectionData sectionData = (SectionData) captureH;
                final WheelState wheelState = (WheelState) captureI;
                final Callback callback2 = (Callback) captureG;
                Composer composer2 = (Composer) first;
                ((Number) second).intValue();
                StateFactory.wheelSection(sectionData, wheelState, callback2, composer2, ColorConverter.updateChangedFlags(1));
                return unit;
            case 2:
                // Passes the composer and flags through untouched and returns whatever hubHeader
                // returns. Cases 6, 7, 14, 16, 17, 18, 25 and 26 use the same pass-through shape.
                return AccountHubScreenKt.hubHeader((String) captureH, (String) captureG, (Function2) captureI, (Composer) first, (Integer) second);
            case 3:
                final NullaryFunction nullaryFunction2 = (NullaryFunction) captureI;
                final NullaryFunction nullaryFunction3 = (NullaryFunction) captureH;
                final Combinable combinable = (Combinable) captureG;
                Composer composer3 = (Composer) first;
                ((Number) second).intValue();
                ActionRowContent.actionRow(nullaryFunction2, nullaryFunction3, combinable, composer3, ColorConverter.updateChangedFlags(1));
                return unit;
            case 4:
                final Combinable modifier = (Combinable) captureH;
                final MutableState mutableState = (MutableState) captureG;
                final ContentLambda5 content = (ContentLambda5) captureI;
                Composer composer4 = (Composer) first;
                // Only the low two bits decide whether to run. Flags 2 or 6 give (flags & 3) == 2,
                // so shouldRun is false. Flags 3 gives shouldRun true and forceFlag 1.
                int changedFlags = (Integer) second;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer4;
                // shouldExecute receives the force bit and the run decision. When it returns
                // false, the whole group is skipped with skipToGroupEnd.
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // The click callback is created once, while the slot is still empty, and is
                    // then reused. No changed() check guards it, so it is not rebuilt if
                    // mutableState changes.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new MutableStateLambda(mutableState, (byte) 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The remembered callback is attached to the modifier before materializing, so
                    // the node below gets the combined modifier.
                    Combinable callbackModifier = EmptyStateContent.withCallback(modifier, (Callback) remembered);
                    LayoutPolicy layoutPolicy = BoxLayout.measurePolicy(NodeDefaults.TOP_START, true);
                    // Long.hashCode folds the 64-bit key hash to an int as the high 32 bits XOR
                    // the low 32 bits, so a compound key of 5 becomes 5.
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Combinable materialized = ModifierFactory.materialize(composerImpl, callbackModifier);
                    NodeCompanion.INSTANCE.getClass();
                    // The node is started and then created when inserting or reused otherwise.
                    // Only after that do the Updater.set calls write the measure policy, locals,
                    // key hash and modifier onto it.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(NodeFactory.CONSTRUCTOR);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, NodeDefaults.SET_MEASURE_POLICY, layoutPolicy);
                    Updater.set(composerImpl, NodeDefaults.SET_LOCAL_MAP, localMap);
                    Integer keyHashValue = keyHash;
                    Updater.set(composerImpl, NodeDefaults.SET_KEY_HASH, keyHashValue);
                    Updater.updateKeyHash(composerImpl);
                    Updater.set(composerImpl, NodeDefaults.SET_MODIFIER, materialized);
                    // Child content is emitted last, inside the node just configured.
                    ViewModelLazyKt.emitContent(0, content, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 5:
                final FillPainter fillPainter = (FillPainter) captureH;
                final NullaryFunction nullaryFunction4 = (NullaryFunction) captureI;
                final NullaryFunction nullaryFunction5 = (NullaryFunction) captureG;
                Composer composer5 = (Composer) first;
                ((Number) second).intValue();
                PaintComposables.applyPaint(fillPainter, nullaryFunction4, nullaryFunction5, composer5, ColorConverter.updateChangedFlags(1));
                return unit;
            case 6:
                return AttendeePickerSheetKt.attendeeRow((String) captureH, (String) captureG, (String) captureI, (Composer) first, (Integer) second);
            case 7:
                return AttendeePickerSheetKt.pickerActions((NullaryFunction) captureI, (NullaryFunction) captureH, (NullaryFunction) captureG, (Composer) first, (Integer) second);
            case 8:
                final BackupSummary backupSummary = (BackupSummary) captureH;
                final NullaryFunction nullaryFunction6 = (NullaryFunction) captureI;
                final NullaryFunction nullaryFunction7 = (NullaryFunction) captureG;
                Composer composer6 = (Composer) first;
                ((Number) second).intValue();
                GestureState.showBackupSummary(backupSummary, nullaryFunction6, nullaryFunction7, composer6, ColorConverter.updateChangedFlags(1));
                return unit;
            case 9:
                final ContentLambda5 contentLambda5 = (ContentLambda5) captureH;
                final Combinable combinable2 = (Combinable) captureG;
                final ContentLambda5 contentLambda52 = (ContentLambda5) captureI;
                Composer composer7 = (Composer) first;
                ((Number) second).intValue();
                EventUtils.badgeAnchor(contentLambda5, combinable2, contentLambda52, composer7, ColorConverter.updateChangedFlags(391));
                return unit;
            case 10:
                final BackupFolder backupFolder = (BackupFolder) captureH;
                final String str = (String) captureG;
                final NullaryFunction nullaryFunction8 = (NullaryFunction) captureI;
                Composer composer8 = (Composer) first;
                ((Number) second).intValue();
                CalendarBackupUi.folderRow(backupFolder, str, nullaryFunction8, composer8, ColorConverter.updateChangedFlags(1));
                return unit;
            case 11:
                final BackupIntervalPickerState backupIntervalPickerState = (BackupIntervalPickerState) captureH;
                final Callback callback3 = (Callback) captureG;
                final MutableState mutableState2 = (MutableState) captureI;
                Composer composer9 = (Composer) first;
                int changedFlags2 = (Integer) second;
                // Same bit test as case 4; the ternary with z, which stays false, yields the
                // boolean itself.
                boolean shouldRun2 = (changedFlags2 & 3) != 2 ? true : z;
                int forceFlag2 = changedFlags2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer9;
                if (composerImpl2.shouldExecute(forceFlag2, shouldRun2)) {
                    // Uses | rather than || so both changed() calls run on every pass. The picker
                    // callback is rebuilt whenever the callback or the state object differs, and
                    // otherwise comes from the slot.
                    boolean changed = composerImpl2.changed(callback3) | composerImpl2.changed(mutableState2);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (changed || remembered2 == empty) {
                        // StateCallbackLambda with id 1 forwards the chosen Integer to callback3
                        // and then sets mutableState2 to false.
                        remembered2 = new StateCallbackLambda(callback3, mutableState2, (byte) 1);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    // The picker receives the remembered callback, never callback3 directly, so
                    // choosing an interval also sets mutableState2 to false.
                    BackupIntervalPickerKt.BackupIntervalPicker(backupIntervalPickerState, (Callback) remembered2, null, composerImpl2, 0, 4);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 12:
                final ProviderRecord providerRecord = (ProviderRecord) captureH;
                final ProviderValues providerValues = (ProviderValues) captureG;
                final ContentLambda5 contentLambda53 = (ContentLambda5) captureI;
                Composer composer10 = (Composer) first;
                ((Number) second).intValue();
                LocalCompositionProviders.provide(providerRecord, providerValues, contentLambda53, composer10, ColorConverter.updateChangedFlags(1));
                return unit;
            case 13:
                final Combinable combinable3 = (Combinable) captureH;
                final PointerEventManager pointerEventManager = (PointerEventManager) captureG;
                final ContentLambda5 contentLambda54 = (ContentLambda5) captureI;
                Composer composer11 = (Composer) first;
                ((Number) second).intValue();
                ListFactory.pointerSection(combinable3, pointerEventManager, contentLambda54, composer11, ColorConverter.updateChangedFlags(385));
                return unit;
            case 14:
                return DateWidget.widgetContent((WidgetState) captureH, (Context) captureG, (KashCalDataStore) captureI, (Composer) first, (Integer) second);
            case 15:
                final SheetState sheetState = (SheetState) captureH;
                final NullaryFunction nullaryFunction9 = (NullaryFunction) captureI;
                final NullaryFunction nullaryFunction10 = (NullaryFunction) captureG;
                Composer composer12 = (Composer) first;
                ((Number) second).intValue();
                AccountProviderView.providerRow(sheetState, nullaryFunction9, nullaryFunction10, composer12, ColorConverter.updateChangedFlags(385));
                return unit;
            case 16:
                return ErrorSnackbarKt.errorSnackbar((Callback) captureG, (ErrorPresentation.Snackbar) captureH, (NullaryFunction) captureI, (Composer) first, (Integer) second);
            case 17:
                return ErrorSnackbarKt.errorBanner((Callback) captureG, (ErrorPresentation.Snackbar) captureH, (ErrorDismiss) captureI, (Composer) first, (Integer) second);
            case 18:
                return EventFormSheetKt.wrapLocationSuggestions((LocationSuggestionService) captureH, (MutableState) captureG, (MutableState) captureI, (Composer) first, (Integer) second);
            case 19:
                final ExportScope exportScope = (ExportScope) captureH;
                final CalendarExportState calendarExportState = (CalendarExportState) captureI;
                final Callback callback4 = (Callback) captureG;
                Composer composer13 = (Composer) first;
                ((Number) second).intValue();
                StateFactory.exportSection(exportScope, calendarExportState, callback4, composer13, ColorConverter.updateChangedFlags(1));
                return unit;
            case 20:
                final CalendarExportViewModel calendarExportViewModel = (CalendarExportViewModel) captureH;
                final List list = (List) captureG;
                final NullaryFunction nullaryFunction11 = (NullaryFunction) captureI;
                Composer composer14 = (Composer) first;
                ((Number) second).intValue();
                StateFactory.exportList(calendarExportViewModel, list, nullaryFunction11, composer14, ColorConverter.updateChangedFlags(1));
                return unit;
            case 21:
                final StringResolver stringResolver = (StringResolver) captureH;
                final NullaryFunction nullaryFunction12 = (NullaryFunction) captureI;
                final NullaryFunction nullaryFunction13 = (NullaryFunction) captureG;
                Composer composer15 = (Composer) first;
                ((Number) second).intValue();
                GestureState.sectionFrame(stringResolver, nullaryFunction12, nullaryFunction13, composer15, ColorConverter.updateChangedFlags(49));
                return unit;
            case 22:
                final Set set = (Set) captureH;
                final Function2 function22 = (Function2) captureG;
                final NullaryFunction nullaryFunction14 = (NullaryFunction) captureI;
                Composer composer16 = (Composer) first;
                ((Number) second).intValue();
                GestureState.chipGroup(set, function22, nullaryFunction14, composer16, ColorConverter.updateChangedFlags(1));
                return unit;
            case 23:
                final MutableState mutableState3 = (MutableState) captureH;
                final Callback callback5 = (Callback) captureG;
                final Callback callback6 = (Callback) captureI;
                Composer composer17 = (Composer) first;
                int changedFlags3 = (Integer) second;
                boolean shouldRun3 = (changedFlags3 & 3) != 2;
                int forceFlag3 = changedFlags3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer17;
                if (composerImpl3.shouldExecute(forceFlag3, shouldRun3)) {
                    // Here the remembered lambda is keyed only on mutableState3. callback5 and
                    // callback6 are passed straight through and can change without rebuilding it.
                    boolean changed2 = composerImpl3.changed(mutableState3);
                    Object remembered3 = composerImpl3.rememberedValue();
                    if (changed2 || remembered3 == empty) {
                        remembered3 = new StateCallbackLambda2(mutableState3, (byte) 0);
                        composerImpl3.updateRememberedValue(remembered3);
                    }
                    PaintComposables.animatedSwitch((NullaryFunction) remembered3, callback5, null, callback6, composerImpl3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 24:
                // This branch is not a composable call. The arguments arrive as a Long and a
                // Boolean and go to importRow together with the item and two state holders.
                return IcsImportSheetKt.importRow((ImportItem) captureH, (MutableState) captureG, (MutableState) captureI, (Long) first, (Boolean) second);
            case 25:
                return InlineColorPaletteKt.swatchContent((ColorResource) captureH, (Integer) captureI, (Callback) captureG, (Composer) first, (Integer) second);
            case 26:
                return RecentChangesSheetKt.changeRow((RecentChangeItem) captureH, (String) captureG, (String) captureI, (Composer) first, (Integer) second);
            case 27:
                // floatRef is a mutable float shared with whoever built this lambda. Its element
                // carries over between calls, and each call advances it by the computed delta.
                FloatRef floatRef = (FloatRef) captureH;
                final DecayAnimation decayAnimation = (DecayAnimation) captureG;
                final DecayHolder decayHolder = (DecayHolder) captureI;
                // Only the first float is used. The gap between it and the running value is turned
                // into a velocity and then a duration. The holder's animation is evaluated at that
                // duration from its initial value and converted back through toPosition and
                // toVelocity to give the increment.
                float position = ((Number) first).floatValue();
                ((Number) second).floatValue();
                long duration = decayAnimation.toDuration(decayAnimation.toVelocity(position - floatRef.element));
                DecayAnimation decayAnimation2 = decayHolder.animation;
                float delta = decayAnimation.toVelocity(decayAnimation.toPosition(decayAnimation2.valueAt(decayAnimation2.initialValue, duration, 1)));
                floatRef.element += delta;
                return unit;
            case 28:
                final ContentLambda5 contentLambda55 = (ContentLambda5) captureH;
                final ContentLambda5 contentLambda56 = (ContentLambda5) captureG;
                final ColorItem colorItem = (ColorItem) captureI;
                Composer composer18 = (Composer) first;
                ((Number) second).intValue();
                WeekDateCalculator.colorRow(contentLambda55, contentLambda56, colorItem, composer18, ColorConverter.updateChangedFlags(1));
                return unit;
            default:
                // Runs with an item id and the requested switch state rather than a composer.
                final AccountSettingsViewModel accountSettingsViewModel = (AccountSettingsViewModel) captureH;
                final PermissionLauncher permissionLauncher = (PermissionLauncher) captureG;
                final MutableState mutableState4 = (MutableState) captureI;
                // The boxed id is kept alongside the primitive so that the same Long object can be
                // stored into the state.
                Long itemIdValue = (Long) first;
                long itemId = itemIdValue;
                boolean enabled = (Boolean) second;
                // The permission flag is read from the view model's state at call time. Its cast
                // result is unboxed, so a null value would throw.
                boolean hasPermission = (Boolean) accountSettingsViewModel.getHasContactsSyncPermission().getValue();
                // Enabling without the contacts permission does not toggle now. Instead, the id is
                // written to mutableState4 and both READ_CONTACTS and WRITE_CONTACTS are
                // requested. Any other combination, including disabling while permission is
                // missing, calls onToggleContactSync directly; for example (42, false) turns item
                // 42 off at once.
                if (enabled && !hasPermission) {
                    mutableState4.setValue(itemIdValue);
                    permissionLauncher.launch(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                } else {
                    accountSettingsViewModel.onToggleContactSync(itemId, enabled);
                }
                return unit;
        }
    }
}
