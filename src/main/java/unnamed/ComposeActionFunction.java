/*
 * A two-argument function whose kind byte, fixed at construction, selects one of many unrelated
 * behaviours for the stored state object. Most kinds treat the first argument as a Composer and
 * the second as the boxed changed-flags int. They then render the state, delegate to a UI helper,
 * or build a column node by hand. The other kinds handle drag deltas, rectangle tests, date
 * checks, modifier folding, slot cleanup, sheet anchors and text selection. Each branch casts
 * state and both arguments to its own types, so a kind paired with the wrong state fails with
 * ClassCastException. Any kind outside 0 to 28 reaches the text-selection default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.graphics.RectF;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.TitleSuggestion;
import org.zenvira.kashcal.domain.backup.BackupSummary;
import org.zenvira.kashcal.domain.backup.ImportResult;
import org.zenvira.kashcal.domain.insights.Insight;
import org.zenvira.kashcal.error.ErrorPresentation;
import org.zenvira.kashcal.ui.components.ErrorDialogKt;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.kash.KashArtKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;
import org.zenvira.kashcal.ui.components.pickers.SheetChip;
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel;
import org.zenvira.kashcal.util.location.AddressSuggestion;
import org.zenvira.kashcal.widget.DateWidgetContentKt;
import org.zenvira.kashcal.widget.DateWidgetFullLabels;
import org.zenvira.kashcal.widget.DateWidgetLabels;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.SheetValue;

public final class ComposeActionFunction implements Function2 {
    /**
     * Branch selector read on every invoke; values 0 to 28 have their own cases and every other
     * byte value, negatives included, reaches the default.
     */
    public final byte kind;
    /**
     * Object each branch casts to its own type; what it holds depends entirely on kind.
     */
    public final Object state;

    public ComposeActionFunction(Object state, int flags, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    public ComposeActionFunction(Object state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        // Read up front for all branches: the node constructor and Modifier companion feed the
        // hand-built columns and modifier code. result stays null unless kind 28 fills it, and
        // kind 5 returns it to reject a date.
        NodeConstructor nodeConstructor = UiNodeFactories.CONSTRUCTOR;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Object result = null;
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        switch (kind) {
            case 0: {
                ComposableSection section = (ComposableSection) state;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // changedParams is false only when the low two bits of changed equal 2, and bit 0
                // is passed as the force flag. For example, changed 6 gives 6 & 3 = 2, so false
                // with force 0, while changed 5 gives 1, so true with force 1.
                boolean changedParams = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute refuses, skipToGroupEnd moves past the section's group
                // without rendering it.
                if (composerImpl.shouldExecute(forceFlag, changedParams)) {
                    section.render(composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Launches DragDeltaTask on the node's coroutine scope with both float deltas and
                // returns true without waiting for the task.
                DragNode node = (DragNode) state;
                float firstDelta = (Float) first;
                float secondDelta = (Float) second;
                CoroutineLaunch.launch(node.getCoroutineScope(), null, null,
                        new DragDeltaTask(node, firstDelta, secondDelta, null), 3);
                return Boolean.TRUE;
            }
            case 2: {
                RectComparison comparison = (RectComparison) state;
                RectF firstRect = (RectF) first;
                RectF secondRect = (RectF) second;
                // Mode 13 matches when the two boxes overlap. Any other mode matches only when the
                // second box contains the first box's center. For example, a first rect 0,0 to
                // 10,10 has center 5,5, so a second box 4,4 to 20,20 matches.
                RectBox box = RectConversions.toBox(firstRect);
                RectBox otherBox = RectConversions.toBox(secondRect);
                boolean matches;
                switch (comparison.mode) {
                    case 13:
                        matches = box.overlaps(otherBox);
                        break;
                    default:
                        matches = otherBox.contains(box.center());
                        break;
                }
                return matches;
            }
            case 3: {
                // Hand-built column node. The measure policy, composition locals, compound key
                // hash and materialized modifier are computed before the node starts, then applied
                // once the node exists.
                ImportResult importResult = (ImportResult) state;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean changedParams = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, changedParams)) {
                    // Column holding the restore result texts
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, UiConstants.START,
                            composerImpl, 0);
                    // The long compound key hash is folded to an int with Long.hashCode before it
                    // is boxed and stored on the node.
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materializeModifier(composerImpl, modifierCompanion);
                    composerImpl.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node at this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeSetter.set(composerImpl, UiConstants.SET_MEASURE_POLICY, measurePolicy);
                    ComposeNodeSetter.set(composerImpl, UiConstants.SET_COMPOSITION_LOCALS, localMap);
                    Integer boxedKeyHash = keyHash;
                    ComposeNodeSetter.set(composerImpl, UiConstants.SET_COMPOSITE_KEY_HASH, boxedKeyHash);
                    ComposeNodeSetter.reconcile(composerImpl);
                    ComposeNodeSetter.set(composerImpl, UiConstants.SET_MODIFIER, modifier);
                    // The message count is updated plus created subscriptions; for example, 2
                    // updated and 3 created give 5. It is passed with a plural resource and a
                    // prefs-only string resource.
                    int subscriptionsCreated = importResult.getSubscriptionsCreated();
                    TextComposables.text(RestoreTexts.quantityText(
                            importResult.getSubscriptionsUpdated() + subscriptionsCreated,
                            R.plurals.restore_success_message_with_subs,
                            R.string.restore_success_message_prefs_only, composerImpl), null, 0L, null, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0,
                            ((TextStyles) composerImpl.consume(TextStyleLocals.LOCAL_STYLES)).body, composerImpl, 0, 0,
                            131070);
                    // The two replace-group keys keep the with-note and without-note content in
                    // separate groups, so a change in the flag replaces the group rather than
                    // reusing its slots.
                    if (importResult.getDeviceCalendarsNoteNeeded()) {
                        composerImpl.startReplaceGroup(-1355046160);
                        RestoreTexts.deviceCalendarsNote(composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(-1358556941);
                    }
                    // end(false) closes the replace group opened in either branch, then end(true)
                    // closes the column node.
                    composerImpl.end(false);
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // Same hand-built column as kind 3, holding the confirmation line built from app
                // version and export time, a spacer of height 8, then the subscription-count text.
                BackupSummary summary = (BackupSummary) state;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean changedParams = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, changedParams)) {
                    // Column holding the restore confirmation texts
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, UiConstants.START,
                            composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materializeModifier(composerImpl, modifierCompanion);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeSetter.set(composerImpl, UiConstants.SET_MEASURE_POLICY, measurePolicy);
                    ComposeNodeSetter.set(composerImpl, UiConstants.SET_COMPOSITION_LOCALS, localMap);
                    Integer boxedKeyHash = keyHash;
                    ComposeNodeSetter.set(composerImpl, UiConstants.SET_COMPOSITE_KEY_HASH, boxedKeyHash);
                    ComposeNodeSetter.reconcile(composerImpl);
                    ComposeNodeSetter.set(composerImpl, UiConstants.SET_MODIFIER, modifier);
                    String confirmText = StringResources.stringResource(R.string.restore_confirm_from,
                            new Object[]{summary.getAppVersion(), summary.getExportedAt()}, composerImpl);
                    CompositionLocalKey stylesLocal = TextStyleLocals.LOCAL_STYLES;
                    TextComposables.text(confirmText, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, ((TextStyles) composerImpl.consume(stylesLocal)).body, composerImpl, 0, 0, 131070);
                    Spacers.spacer(composerImpl, SizeModifiers.height(modifierCompanion, 8.0F));
                    TextComposables.text(RestoreTexts.quantityText(summary.getSubscriptions(),
                            R.plurals.restore_confirm_message_with_subs,
                            R.string.restore_confirm_message_prefs_only, composerImpl), null, 0L, null, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0,
                            ((TextStyles) composerImpl.consume(stylesLocal)).body, composerImpl, 0, 0, 131070);
                    // Only the node is closed here, because this branch opens no replace group.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                // Returns the boxed millis when the selectable dates allow it and null otherwise;
                // the first argument is not read.
                SelectableDates selectableDates = (SelectableDates) state;
                Long millis = (Long) second;
                return SelectableDatesChecks.isAllowed(selectableDates, millis.longValue()) ? millis : result;
            }
            case 6: {
                // Kinds 6, 7, 10, 16, 22, 23 and 27 render their state with updateChangedFlags(1)
                // rather than the incoming flags, which they do not read.
                ItemContent itemContent = (ItemContent) state;
                Composer composer = (Composer) first;
                ComposeHelpers.itemView(itemContent, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 7: {
                ComposableRow row = (ComposableRow) state;
                Composer composer = (Composer) first;
                row.render(composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 8: {
                // Fold step over a modifier chain. A ComposedModifier element is replaced by its
                // factory's output, itself materialized against the composer, before being
                // appended. Any other element is appended as it is.
                Composer composer = (Composer) state;
                Modifier modifier = (Modifier) first;
                Modifier element = (ModifierElement) second;
                if (element instanceof ComposedModifier) {
                    ContentSlot factory = ((ComposedModifier) element).factory;
                    element = ModifierMaterializer.materialize(composer,
                            (Modifier) factory.invoke(modifierCompanion, composer, 0));
                }
                return modifier.then(element);
            }
            case 9: {
                // The three instanceof checks are independent, so one value can be recorded as a
                // lifecycle callback, released as a scope and released as a value in the same
                // call.
                SlotCleanup cleanup = (SlotCleanup) state;
                // Collects lifecycle nodes, releases scopes and releasable values
                if (second instanceof NodeLifecycleCallback) {
                    NodeLifecycleCallback callback = (NodeLifecycleCallback) second;
                    ScatterNodeSet nodes = (ScatterNodeSet) cleanup.deactivatedNodes;
                    // The deactivated-node set is created on first use and stored on the cleanup
                    // object, so later calls add to the same set.
                    if (nodes == null) {
                        ScatterNodeSet emptySet = ScatterSets.EMPTY;
                        nodes = new ScatterNodeSet();
                        cleanup.deactivatedNodes = nodes;
                    }
                    // Each lifecycle callback goes into both deactivatedNodes and pendingNodes.
                    nodes.add(callback);
                    ((NodeCollection) cleanup.pendingNodes).add(callback);
                }
                if (second instanceof ReleasableScope) {
                    cleanup.releaseScope((ReleasableScope) second);
                }
                if (second instanceof Releasable) {
                    ((Releasable) second).release();
                }
                return unit;
            }
            case 10: {
                ContentState contentState = (ContentState) state;
                Composer composer = (Composer) first;
                ListFactory.composeContent(contentState, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 11:
                // Kinds 11 to 14, 18 to 20 and 26 pass state and both arguments straight to
                // top-level helpers and return the helpers' results.
                return DateTimePickerKt.sheetChipLabel((SheetChip) state, (Composer) first, (Integer) second);
            case 12:
                return DateTimePickerKt.exactTimeDialogHeader((TimeDialogState) state, (Composer) first,
                        (Integer) second);
            case 13:
                return DateWidgetContentKt.labelsContent((DateWidgetLabels) state, (Composer) first, (Integer) second);
            case 14:
                return DateWidgetContentKt.fullLabelsContent((DateWidgetFullLabels) state, (Composer) first,
                        (Integer) second);
            case 15: {
                // Opens and closes an empty replace group with a fixed key around reading the
                // text, then returns the held String.
                TextHolder holder = (TextHolder) state;
                Composer composer = (Composer) first;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(666084174);
                String text = holder.text;
                composerImpl.end(false);
                return text;
            }
            case 16: {
                ComposablePanel panel = (ComposablePanel) state;
                Composer composer = (Composer) first;
                panel.render(composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 17: {
                // Draws the day's art variant tagged empty_day_kash, or skips the group under the
                // same flag test as kind 0.
                EmptyDayState emptyDay = (EmptyDayState) state;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean changedParams = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, changedParams)) {
                    KashArtKt.KashArt(emptyDay.artVariant, ComposeHelpers.testTag(modifierCompanion, "empty_day_kash"),
                            composerImpl, 48, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 18:
                return ErrorDialogKt.renderDialogTitle((ErrorPresentation.Dialog) state, (Composer) first,
                        (Integer) second);
            case 19:
                return EventFormSheetKt.showTitleSuggestion((TitleSuggestion) state, (Composer) first,
                        (Integer) second);
            case 20:
                return EventFormSheetKt.wrapAddressItem((AddressSuggestion) state, (Composer) first,
                        (Integer) second);
            case 21: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean changedParams = (changed & 3) != 2 ? true : fallback;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, changedParams)) {
                    throw null;
                }
                composerImpl.skipToGroupEnd();
                return unit;
            }
            case 22: {
                ComposableCard card = (ComposableCard) state;
                Composer composer = (Composer) first;
                card.render(composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 23: {
                Insight insight = (Insight) state;
                Composer composer = (Composer) first;
                InsightCards.insightCard(insight, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 24: {
                // Skips only when the flags' low two bits are 2 and the composer reports skipping.
                // Otherwise it invokes the slot with a fresh EmptyCallbackHolder and flags 0.
                ContentSlot slot = (ContentSlot) state;
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                slot.invoke(new EmptyCallbackHolder(), composer, 0);
                return unit;
            }
            case 25: {
                // Passes the raw packed long of the offset to onDrag; the first argument is not
                // read.
                DragTracker tracker = (DragTracker) state;
                tracker.onDrag(((PackedOffset) second).packedValue);
                return unit;
            }
            case 26:
                // Both arguments here are boxed Integers, not a Composer.
                return MainActivity.shareAvailabilityContent((ShareAvailabilityViewModel) state, (Integer) first,
                        (Integer) second);
            case 27: {
                ComposableBlock block = (ComposableBlock) state;
                Composer composer = (Composer) first;
                block.render(composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 28: {
                SheetState sheetState = (SheetState) state;
                PackedSize size = (PackedSize) first;
                // Builds the sheet anchors and picks the target value for the current one
                float maxHeight = PackedConstraints.maxHeight(((PackedConstraints) second).value);
                // LinkedHashMap keeps the anchors in insertion order: Hidden, then
                // PartiallyExpanded, then Expanded.
                Map map = new LinkedHashMap<>();
                Float hiddenOffset = maxHeight;
                SheetValue target = SheetValue.Hidden;
                map.put(target, hiddenOffset);
                // Both height and contentHeight come from the low 32 bits of the packed size.
                float height = (int) (size.packedValue & 0xffffffffL);
                float halfHeight = maxHeight / 2.0F;
                SheetValue partial = SheetValue.PartiallyExpanded;
                if (height > halfHeight && !sheetState.skipPartiallyExpanded) {
                    map.put(partial, halfHeight);
                }
                int contentHeight = (int) (0xffffffffL & size.packedValue);
                SheetValue expanded = SheetValue.Expanded;
                if (contentHeight != 0) {
                    map.put(expanded, Math.max(0.0F, maxHeight - contentHeight));
                }
                AnchorMap anchors = new AnchorMap(map);
                // The target comes from the current value's ordinal. Ordinal 0 keeps Hidden, and 1
                // takes Expanded if it has an anchor. Ordinal 2 prefers PartiallyExpanded, then
                // Expanded, and otherwise keeps Hidden. Any other ordinal goes to
                // noWhenBranchMatched.
                int ordinal = ((SheetValue) sheetState.anchoredDraggableState.currentValue.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Errors.noWhenBranchMatched();
                            return result;
                        }
                        if (map.containsKey(partial)) {
                            target = partial;
                        } else if (map.containsKey(expanded)) {
                            target = expanded;
                        }
                    } else if (map.containsKey(expanded)) {
                        target = expanded;
                    }
                }
                result = new AnchorsResult(anchors, target);
                return result;
            }
            default: {
                // Selects the whole text, from 0 to its length, or from the length back to 0 when
                // reversed. For example, length 12 gives 0 to 12 or 12 to 0.
                SelectionMode mode = (SelectionMode) state;
                TextSelection selection = (TextSelection) first;
                return mode.reversed ? selection.select(selection.layout.input.text.value.length(), 0)
                        : selection.select(0, selection.layout.input.text.value.length());
            }
        }
    }
}
