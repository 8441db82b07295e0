/*
 * Supplies the body of each item in a lazy list, with kind choosing which item type to render.
 * Kind 0 renders a ListItemModel, 1 an account row from a TimedValue, 2 a calendar export row with
 * an optional retry button, 3 a holiday catalog entry, and any other kind a selectable print sheet
 * item. Each invoke receives the item scope, the item index, a Composer and changed flags, and
 * works out whether its arguments changed. It then either renders the item at that index inside
 * its own replaceable group or skips the group. state and callback are cast differently for each
 * kind, so the constructor must be given types that match its kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.TimedValue;

import java.util.ArrayList;
import java.util.List;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.catalog.HolidayCatalogEntry;
import org.zenvira.kashcal.domain.catalog.MarkedHolidayEntry;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportState;
import org.zenvira.kashcal.ui.viewmodels.PrintSheetUiState;

public final class ListItemContent implements ColorSpec {
    /**
     * Chooses the branch in invoke; any value other than 0 to 3 falls through to the print sheet
     * branch.
     */
    public final byte kind;

    /**
     * Read by the index passed to invoke. Kinds 0 and 2 and the default branch cast it to
     * ArrayList, so another List implementation fails there with ClassCastException.
     */
    public final List items;
    /**
     * Extra input for each kind: a ContentSlot for 0, a MutableState for 1 and 3, a
     * CalendarExportState for 2 and a PrintSheetUiState for the rest.
     */
    public final Object state;
    /**
     * A Function1 for every kind except 3, where it is a MutableState handed to the StateUpdater
     * with the entry and state.
     */
    public final Object callback;

    public ListItemContent(List list, Object obj, Object obj2, byte b) {
        this.kind = b;
        this.items = list;
        this.state = obj;
        this.callback = obj2;
    }

    @Override // unnamed.ColorSpec
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NodeFactory nodeFactory = ComposeNodeConstructors.CONSTRUCTOR;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.callback;
        List list = this.items;
        Object obj6 = this.state;
        switch (this.kind) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int i;
                // Bits under mask 6 describe the scope argument. When the caller left them at
                // zero, the composer is asked and the code records 4 for changed or 2 for
                // unchanged. Bits under mask 0x30 do the same for the index with 32 or 16. For
                // example, incoming flags 0, an unchanged scope and a changed index give 2 | 32 =
                // 34.
                if ((intValue2 & 6) == 0) {
                    i = intValue2 | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 0x30) == 0) {
                    i |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // 146 is 128 + 16 + 2 and 147 adds bit 0, so the test is false only when bit 0 is
                // clear, the scope is marked unchanged, the index is marked unchanged and bit 128
                // is set. For the example value 34, the masked value is 34, so the item is
                // rendered. Otherwise the whole group is skipped.
                if (composerImpl.shouldExecute(i & 1, (i & 147) != 146)) {
                    ListItemModel listItemModel = (ListItemModel) ((ArrayList) list).get(intValue);
                    // The constant key identifies this branch's group, and each start call must be
                    // matched by its end call on every path.
                    composerImpl.startReplaceableGroup(1873827848);
                    DividerStyle.renderItem(listItemModel, (ContentSlot) obj6, (Function1) obj5, composerImpl, 0);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                ItemScope itemScope2 = (ItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                int i4;
                if ((intValue4 & 6) == 0) {
                    i4 = (((ComposerImpl) composer2).changed(itemScope2) ? 4 : 2) | intValue4;
                } else {
                    i4 = intValue4;
                }
                if ((intValue4 & 0x30) == 0) {
                    i4 |= ((ComposerImpl) composer2).changed(intValue3) ? 32 : 16;
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                if (composerImpl4.shouldExecute(i4 & 1, (i4 & 147) != 146)) {
                    // This kind reads through the List interface without the ArrayList cast.
                    TimedValue timedValue = (TimedValue) list.get(intValue3);
                    composerImpl4.startReplaceableGroup(-1214613306);
                    // The steps below build an inlined column node with top arrangement and start
                    // alignment, then set its measure policy, composition locals, key hash and
                    // modifier in this order before the row content is emitted into it.
                    Combinable aligned = ItemScope.align(itemScope2, 7);
                    ColumnMeasurePolicy rememberMeasurePolicy = ColumnLayout.rememberMeasurePolicy(ArrangementSpecs.TOP, EdgeTreatment.START, composerImpl4, 0);
                    int hashCode = Long.hashCode(composerImpl4.compositeKey);
                    CompositionContextRef currentCompositionContext = composerImpl4.getCurrentCompositionLocalMap();
                    Combinable materialize = ModifierMaterializer.materialize(composerImpl4, aligned);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    composerImpl4.startReusableNode();
                    // A new node is created only while inserting; on later passes the existing
                    // node is reused.
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(nodeFactory);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposeNodeSetter.set(composerImpl4, EdgeTreatment.SET_MEASURE_POLICY, rememberMeasurePolicy);
                    ComposeNodeSetter.set(composerImpl4, EdgeTreatment.SET_COMPOSITION_CONTEXT, currentCompositionContext);
                    Integer valueOf = Integer.valueOf(hashCode);
                    ComposeNodeSetter.set(composerImpl4, EdgeTreatment.SET_COMPOSITE_KEY_HASH, valueOf);
                    ComposeNodeSetter.reconcile(composerImpl4);
                    ComposeNodeSetter.set(composerImpl4, EdgeTreatment.SET_MODIFIER, materialize);
                    IconVector icon = GestureState.textStyle();
                    String stringResource = UuidDigits.stringResource(composerImpl4, R.string.accounts_cd_caldav_icon);
                    String str = timedValue.name;
                    // The row shows the email only in its masked form.
                    String maskEmailAddress = ReminderUtils.maskEmailAddress(timedValue.email);
                    int i5 = timedValue.iconRes;
                    int i6 = timedValue.iconTint;
                    Long l = timedValue.calendarId;
                    // The row is enabled exactly when the account is not disabled.
                    boolean z = !timedValue.disabled;
                    // The click handler is rebuilt only when the state, the item or the callback
                    // changed, or when the slot still holds EMPTY_SLOT on first composition.
                    // Otherwise the remembered instance is passed on unchanged.
                    boolean changed = composerImpl4.changed(obj6) | composerImpl4.changed(timedValue) | composerImpl4.changed(obj5);
                    Object rememberedValue = composerImpl4.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.EMPTY_SLOT) {
                        rememberedValue = new StateUpdater(timedValue, (Function1) obj5, (MutableState) obj6);
                        composerImpl4.updateRememberedValue(rememberedValue);
                    }
                    BackgroundModifiers.accountItem(icon, stringResource, str, maskEmailAddress, i5, i6, l, z, (ActionFunction) rememberedValue, composerImpl4, 0);
                    // After the account row comes a pulsingBox tinted with the extended scheme's
                    // subtle colour at half alpha.
                    EventUtils.pulsingBox(ColorConverter.minimumSize(CenterAlignment2.MODIFIER, 56.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f, ColorSpaceFlags.withAlpha(0.5f, ((ColorSchemeExtended) composerImpl4.consume(LocalContentColors.LOCAL_EXTENDED)).subtle), composerImpl4, 6, 2);
                    // The true argument closes the node opened by startReusableNode, and the next
                    // call closes the item's replaceable group.
                    composerImpl4.endReplaceableGroup(true);
                    composerImpl4.endReplaceableGroup(false);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 2:
                ItemScope itemScope3 = (ItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                int i7;
                if ((intValue6 & 6) == 0) {
                    i7 = intValue6 | (((ComposerImpl) composer3).changed(itemScope3) ? 4 : 2);
                } else {
                    i7 = intValue6;
                }
                if ((intValue6 & 0x30) == 0) {
                    i7 |= ((ComposerImpl) composer3).changed(intValue5) ? 32 : 16;
                }
                ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                if (composerImpl6.shouldExecute(i7 & 1, (i7 & 147) != 146)) {
                    CalendarRowModel calendarRowModel = (CalendarRowModel) ((ArrayList) list).get(intValue5);
                    composerImpl6.startReplaceableGroup(-2072303606);
                    ColumnMeasurePolicy rememberMeasurePolicy2 = ColumnLayout.rememberMeasurePolicy(ArrangementSpecs.TOP, EdgeTreatment.START, composerImpl6, 0);
                    int hashCode2 = Long.hashCode(composerImpl6.compositeKey);
                    CompositionContextRef currentCompositionContext2 = composerImpl6.getCurrentCompositionLocalMap();
                    Combinable materialize2 = ModifierMaterializer.materialize(composerImpl6, CenterAlignment2.MODIFIER);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    composerImpl6.startReusableNode();
                    if (composerImpl6.inserting) {
                        composerImpl6.createNode(nodeFactory);
                    } else {
                        composerImpl6.useNode();
                    }
                    ComposeNodeSetter.set(composerImpl6, EdgeTreatment.SET_MEASURE_POLICY, rememberMeasurePolicy2);
                    ComposeNodeSetter.set(composerImpl6, EdgeTreatment.SET_COMPOSITION_CONTEXT, currentCompositionContext2);
                    Integer valueOf2 = Integer.valueOf(hashCode2);
                    ComposeNodeSetter.set(composerImpl6, EdgeTreatment.SET_COMPOSITE_KEY_HASH, valueOf2);
                    ComposeNodeSetter.reconcile(composerImpl6);
                    ComposeNodeSetter.set(composerImpl6, EdgeTreatment.SET_MODIFIER, materialize2);
                    DividerStyle.renderRow(calendarRowModel, (CalendarExportState) obj6, (Function1) obj5, composerImpl6, 0);
                    // The retry button appears only for the row whose calendarId equals the export
                    // state's failed id; a null failed id shows no button.
                    Long failedCalendarId = ((CalendarExportState) obj6).getFailedCalendarId();
                    long j = calendarRowModel.calendarId;
                    if (failedCalendarId == null || failedCalendarId.longValue() != j) {
                        // Each outcome opens a group with its own key, so the composer can tell
                        // which variant it emitted.
                        composerImpl6.startReplaceableGroup(-59292075);
                    } else {
                        composerImpl6.startReplaceableGroup(-53278075);
                        // The handler is rebuilt when the callback or the row changed; the
                        // ActionHandler gets kind byte 0 for this case.
                        boolean changed2 = composerImpl6.changed(obj5) | composerImpl6.changed(calendarRowModel);
                        Object rememberedValue2 = composerImpl6.rememberedValue();
                        if (changed2 || rememberedValue2 == ComposerEmpty.EMPTY_SLOT) {
                            rememberedValue2 = new ActionHandler((Function1) obj5, calendarRowModel, (byte) 0);
                            composerImpl6.updateRememberedValue(rememberedValue2);
                        }
                        DividerStyle.retryButton((ActionFunction) rememberedValue2, composerImpl6, 0);
                    }
                    // Three closes in order: the conditional group opened under either key, the
                    // column node, then the item group.
                    composerImpl6.endReplaceableGroup(false);
                    composerImpl6.endReplaceableGroup(true);
                    composerImpl6.endReplaceableGroup(false);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 3:
                ItemScope itemScope4 = (ItemScope) obj;
                int intValue7 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int intValue8 = ((Number) obj4).intValue();
                int i8;
                if ((intValue8 & 6) == 0) {
                    i8 = intValue8 | (((ComposerImpl) composer4).changed(itemScope4) ? 4 : 2);
                } else {
                    i8 = intValue8;
                }
                if ((intValue8 & 0x30) == 0) {
                    i8 |= ((ComposerImpl) composer4).changed(intValue7) ? 32 : 16;
                }
                ComposerImpl composerImpl8 = (ComposerImpl) composer4;
                if (composerImpl8.shouldExecute(i8 & 1, (i8 & 147) != 146)) {
                    MarkedHolidayEntry markedHolidayEntry = (MarkedHolidayEntry) list.get(intValue7);
                    composerImpl8.startReplaceableGroup(621703048);
                    HolidayCatalogEntry holidayEntry = markedHolidayEntry.getEntry();
                    boolean alreadyAdded = markedHolidayEntry.getAlreadyAdded();
                    // The entry counts as selected when the state's String equals this entry's
                    // url. Through ObjectsCompat.equal, a null state matches only a null url. z2
                    // is true when nothing is selected at all.
                    boolean equal = ObjectsCompat.equal((String) ((MutableState) obj6).getValue(), markedHolidayEntry.getEntry().getUrl());
                    boolean z2 = (String) ((MutableState) obj6).getValue() == null;
                    // Only the entry is checked for change here, so a remembered StateUpdater
                    // keeps the state and callback it was built with.
                    boolean changed4 = composerImpl8.changed(markedHolidayEntry);
                    Object rememberedValue3 = composerImpl8.rememberedValue();
                    if (changed4 || rememberedValue3 == ComposerEmpty.EMPTY_SLOT) {
                        rememberedValue3 = new StateUpdater(markedHolidayEntry, (MutableState) obj5, (MutableState) obj6);
                        composerImpl8.updateRememberedValue(rememberedValue3);
                    }
                    GestureState.holidayItem(holidayEntry, alreadyAdded, equal, z2, (ActionFunction) rememberedValue3, composerImpl8, 0);
                    composerImpl8.endReplaceableGroup(false);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            default:
                ItemScope itemScope5 = (ItemScope) obj;
                int intValue9 = ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj3;
                int intValue10 = ((Number) obj4).intValue();
                int i9;
                if ((intValue10 & 6) == 0) {
                    i9 = intValue10 | (((ComposerImpl) composer5).changed(itemScope5) ? 4 : 2);
                } else {
                    i9 = intValue10;
                }
                if ((intValue10 & 0x30) == 0) {
                    i9 |= ((ComposerImpl) composer5).changed(intValue9) ? 32 : 16;
                }
                ComposerImpl composerImpl10 = (ComposerImpl) composer5;
                if (composerImpl10.shouldExecute(i9 & 1, (i9 & 147) != 146)) {
                    PrintSheetItem printSheetItem = (PrintSheetItem) ((ArrayList) list).get(intValue9);
                    composerImpl10.startReplaceableGroup(-197200573);
                    // The item shows as checked when its key is in the UI state's selected set.
                    boolean contains = ((PrintSheetUiState) obj6).getSelected().contains(printSheetItem.key);
                    String label = printSheetItem.label;
                    String subtitle;
                    // A hidden item gets a localized subtitle. Otherwise an empty group with its
                    // own key keeps the group structure balanced, and the subtitle stays null.
                    if (printSheetItem.hidden) {
                        subtitle = ArrayUtils.optionalStringResource(composerImpl10, 963475085, R.string.calendar_notifications_hidden, composerImpl10, false);
                    } else {
                        composerImpl10.startReplaceableGroup(-196985466);
                        composerImpl10.endReplaceableGroup(false);
                        subtitle = null;
                    }
                    // The trailing content is a wrapped composable under a fixed key that renders
                    // this item through PrintItemContent with kind 4.
                    ComposableEntry wrapComposable = ComposableLambda.wrapComposable(-1474142444, new PrintItemContent(printSheetItem, (byte) 4), composerImpl10);
                    boolean changed5 = composerImpl10.changed(obj5) | composerImpl10.changed(printSheetItem);
                    Object rememberedValue4 = composerImpl10.rememberedValue();
                    if (changed5 || rememberedValue4 == ComposerEmpty.EMPTY_SLOT) {
                        // The handler is rebuilt when the callback or the item changed, using
                        // ActionHandler kind 3 for this branch.
                        rememberedValue4 = new ActionHandler((Function1) obj5, printSheetItem, (byte) 3);
                        composerImpl10.updateRememberedValue(rememberedValue4);
                    }
                    // The last argument 3072 is 0xC00, which sets bits 10 and 11 of the changed
                    // flags passed to selectableItem.
                    FlowKt.selectableItem(contains, label, subtitle, wrapComposable, (ActionFunction) rememberedValue4, composerImpl10, 3072);
                    composerImpl10.endReplaceableGroup(false);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
        }
    }
}
