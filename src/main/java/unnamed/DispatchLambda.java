/*
 * Bundles many small callbacks into one class. Each instance holds up to two captured values and a
 * kind code. invoke(o1, o2) or invoke(arg) casts the captured values and the arguments to the
 * types its branch expects, then forwards them to a renderer, state holder or view model. Many
 * two-argument branches are composable bodies that take a Composer and an Integer change mask.
 * They either re-call a renderer with fixed ComposeRuntime.changedFlags or test the mask and call
 * skipToGroupEnd. Branch 11 creates a kind-12 instance as its subcomposition content.
 * SizeModifiers.cachedIcon and OnceGuard.flag are static state shared by all instances.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.data.db.entity.Attendee;
import org.zenvira.kashcal.domain.backup.BackupImportError;
import org.zenvira.kashcal.domain.backup.ImportResult;
import org.zenvira.kashcal.domain.insights.AnalysisPeriod;
import org.zenvira.kashcal.domain.insights.PeriodStats;
import org.zenvira.kashcal.error.ErrorPresentation;
import org.zenvira.kashcal.ui.components.ErrorDialogKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeePickerSheetKt;
import org.zenvira.kashcal.ui.components.pickers.DateSelectionMode;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel;
import org.zenvira.kashcal.ui.viewmodels.HomeUiState;
import org.zenvira.kashcal.ui.viewmodels.ViewMode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.inputmethod.InputConnection;
import java.util.List;
import java.util.Set;
import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.calendarbackup.EventCoordinatorOfflineCalendarSource;
import org.zenvira.kashcal.data.db.entity.Calendar;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.availability.FreeBlockFinder;
import org.zenvira.kashcal.domain.changes.RecentChangeItem;
import org.zenvira.kashcal.domain.insights.InsightOccurrence;
import org.zenvira.kashcal.domain.planner.PlannerWeekState;
import org.zenvira.kashcal.domain.share.ShareCardStyle;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.RecentChangesSheetKt;
import org.zenvira.kashcal.ui.components.kash.KashWaveEntranceKt;
import org.zenvira.kashcal.ui.components.kash.KashWaveFrame;
import org.zenvira.kashcal.ui.components.pickers.InlineColorPaletteKt;
import org.zenvira.kashcal.ui.components.pickers.PaletteModeState;
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel;
import org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel;

/**
 * One Function2 shared by many call sites. kind selects the branch, and the meaning and type of
 * first, second and both arguments depend on it. A mismatched pairing throws ClassCastException.
 * As a single-argument callback, {@code kind} selects the operation applied to {@code target}.
 */
public final class DispatchLambda implements Function2<Object, Object, Object>, Callback {

    /**
     * Captured values for the two-argument branches. Their types are fixed by kind, so the same
     * field may hold a renderer, a state object or a callback depending on the branch.
     */
    public final Object first;
    public final Object second;
    public final byte kind;
    /**
     * Receiver for the single-argument branches. Every constructor stores the same reference here
     * as in first, and the host constructor leaves second null.
     */
    public final Object target;


    /**
     * Two-argument entry point. Branches 7, 11, 15, 16, 17 and 22 return whatever their delegate
     * returns. Branch 2 returns null after Assertions.fail when the source ordinal is neither 0
     * nor 1. Every other path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        // Sentinel that rememberedValue returns for a slot with nothing stored yet. Branches 3, 21
        // and the default branch compare against it to decide whether to create and store a new
        // remembered object.
        Object empty = ComposerDefaults.EMPTY;
        switch (kind) {
            case 0: {
                ThreeArgLambda callback = (ThreeArgLambda) first;
                ItemEntry entry = (ItemEntry) second;
                // The captured entry's value goes first, followed by the String and Boolean
                // arguments in that order.
                callback.invoke(entry.value, (String) o1, (Boolean) o2);
                return Unit.INSTANCE;
            }
            case 1: {
                Slot slot = (Slot) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // The incoming mask is only cast. A non-Integer throws ClassCastException and null
                // throws NullPointerException. The renderer always receives changedFlags(1)
                // instead. Branches 5, 6, 8, 9, 14, 18, 19, 20, 25, 26 and 27 follow the same
                // pattern.
                StateFactory.renderContent(slot, content, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function2 onFirstSource = (Function2) first;
                Function2 onSecondSource = (Function2) second;
                ItemChange change = (ItemChange) o1;
                Boolean checked = (Boolean) o2;
                checked.getClass();
                change.getClass();
                long id = change.id;
                // The ordinal of change.source picks the callback: 0 calls onFirstSource, 1 calls
                // onSecondSource, and both receive the id and the checked flag. The getClass calls
                // above reject a null change or flag before anything is invoked.
                int ordinal = change.source.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Any third source value ends here, so adding a source constant requires a
                        // new branch.
                        Assertions.fail();
                        return null;
                    }
                    onSecondSource.invoke(id, checked);
                } else {
                    onFirstSource.invoke(id, checked);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String detail = (String) first;
                MutableState dialogState = (MutableState) second;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // Only the two low bits of the mask are tested. For example, changed = 2 (binary
                // 10) gives shouldRun false and force 0, which lets the composer skip. changed = 3
                // gives shouldRun true. The same test appears in branches 12, 21, 24, 28 and the
                // default branch.
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When the composer decides the body need not run, skipToGroupEnd keeps the
                // previous output in place of re-emitting it.
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // The bug report icon is built once and cached.
                    TextStyleSpan icon = SizeModifiers.cachedIcon;
                    // The icon is held in a static field, so one built image is reused by every
                    // instance and every composition after the first build.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.BugReport", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.defaultFillType;
                        SolidBrush fill = new SolidBrush(ColorValues.DEFAULT);
                        PathBuilder path = new PathBuilder((byte) 2);
                        // Absolute and relative path commands are mixed. Each relative step starts
                        // from the point the previous command reached, so reordering or removing a
                        // line shifts every later segment of the outline.
                        path.moveTo(20.0F, 8.0F);
                        path.horizontalLineToRelative(-2.81F);
                        path.curveToRelative(-0.45F, -0.78F, -1.07F, -1.45F, -1.82F, -1.96F);
                        path.lineTo(17.0F, 4.41F);
                        path.lineTo(15.59F, 3.0F);
                        path.lineToRelative(-2.17F, 2.17F);
                        path.curveTo(12.96F, 5.06F, 12.49F, 5.0F, 12.0F, 5.0F);
                        path.curveToRelative(-0.49F, 0.0F, -0.96F, 0.06F, -1.41F, 0.17F);
                        path.lineTo(8.41F, 3.0F);
                        path.lineTo(7.0F, 4.41F);
                        path.lineToRelative(1.62F, 1.63F);
                        path.curveTo(7.88F, 6.55F, 7.26F, 7.22F, 6.81F, 8.0F);
                        path.lineTo(4.0F, 8.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(2.09F);
                        path.curveToRelative(-0.05F, 0.33F, -0.09F, 0.66F, -0.09F, 1.0F);
                        path.verticalLineToRelative(1.0F);
                        path.lineTo(4.0F, 12.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(1.0F);
                        path.curveToRelative(0.0F, 0.34F, 0.04F, 0.67F, 0.09F, 1.0F);
                        path.lineTo(4.0F, 16.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(2.81F);
                        path.curveToRelative(1.04F, 1.79F, 2.97F, 3.0F, 5.19F, 3.0F);
                        path.reflectiveCurveToRelative(4.15F, -1.21F, 5.19F, -3.0F);
                        path.lineTo(20.0F, 18.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(-2.09F);
                        path.curveToRelative(0.05F, -0.33F, 0.09F, -0.66F, 0.09F, -1.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.curveToRelative(0.0F, -0.34F, -0.04F, -0.67F, -0.09F, -1.0F);
                        path.lineTo(20.0F, 10.0F);
                        path.lineTo(20.0F, 8.0F);
                        path.close();
                        HashingHelper.addSegment(path, 14.0F, 16.0F, -4.0F, -2.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        // Draws a closed rectangle. Starting at (14,12), it goes left 4 to
                        // (10,12), up 2 to (10,10), right 4 to (14,10) and down 2 back to (14,12).
                        path.moveTo(14.0F, 12.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        // All subpaths are added as one path with the single solid fill. The built
                        // image is then stored in the static cache so later calls skip the whole
                        // block.
                        VectorBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        SizeModifiers.cachedIcon = icon;
                    }
                    String label = StringResources.getString(composerImpl, R.string.debug_report_row_label);
                    String subtitle = StringResources.getString(composerImpl, R.string.debug_report_row_subtitle);
                    // The click handler is remembered, so a new ReportLambda over dialogState is
                    // created only when the slot is still empty, and recompositions reuse it.
                    Object onClick = composerImpl.rememberedValue();
                    if (onClick == empty) {
                        onClick = new ReportLambda(dialogState, (byte) 27);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // Passes the label, remembered click handler, cached icon, subtitle and the
                    // captured detail string to the shared setting row renderer.
                    ComposeUtils.renderSettingRow(label, (NullaryFunction) onClick, null, icon, null, subtitle, false, false, detail, 0L, false, composerImpl, 48, 6, 13236);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ItemState itemState = (ItemState) first;
                ListAdapter adapter = (ListAdapter) second;
                int position = (Integer) o1;
                ItemDetails details = (ItemDetails) o2;
                // Entries whose key is already in itemState.keys are ignored. Only a new key
                // reaches adapter.onItem and then a change notification with Unit.
                if (!itemState.keys.contains(details.key)) {
                    adapter.onItem(position, details);
                    adapter.listener.onChanged(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ScrollState scrollState = (ScrollState) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                EmptyStateContent.render(scrollState, content, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                NullaryFunction onClick = (NullaryFunction) first;
                ScrollState scrollState = (ScrollState) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                ClickableModifiers.renderClickable(onClick, scrollState, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 7:
                return AttendeePickerSheetKt.renderAttendeeItem((Attendee) first, (String) second, (Composer) o1, (Integer) o2);
            case 8: {
                ImportResult result = (ImportResult) first;
                NullaryFunction onDismiss = (NullaryFunction) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                GestureState.renderImportResult(result, onDismiss, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                BackupImportError error = (BackupImportError) first;
                NullaryFunction onDismiss = (NullaryFunction) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                GestureState.renderImportError(error, onDismiss, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                ContentSlot slot = (ContentSlot) first;
                ContentLambda5 content = (ContentLambda5) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Unlike the other forwarding branches, this one passes changedFlags(7) to the
                // slot.
                slot.render(content, composer, ComposeRuntime.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 11: {
                IntrinsicMeasurePolicy policy = (IntrinsicMeasurePolicy) first;
                ContentLambda5 content = (ContentLambda5) second;
                MeasureScope scope = (MeasureScope) o1;
                Constraints constraints = (Constraints) o2;
                // Packs the measure scope and raw constraint value into one object so the kind-12
                // instance can hand it to the content.
                MeasureInput input = new MeasureInput(scope, constraints.value);
                DispatchLambda slotContent = new DispatchLambda(content, input, (byte) 12);
                // Subcomposes the wrapped content under the Unit slot id. The resulting
                // measurables and the same constraint value go to the policy, whose result is
                // returned directly as the measure result.
                return policy.measure_3p2s80s(scope, scope.subcompose(new ContentLambda5(-431986394, true, slotContent), Unit.INSTANCE), constraints.value);
            }
            case 12: {
                ContentLambda5 content = (ContentLambda5) first;
                MeasureInput input = (MeasureInput) second;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // The content receives the packed measure input and a mask of 0.
                    content.invoke(input, composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineContext[] elements = (CoroutineContext[]) first;
                CacheVersion index = (CacheVersion) second;
                Unit unit = (Unit) o1;
                CoroutineContextElement element = (CoroutineContextElement) o2;
                unit.getClass();
                element.getClass();
                // Stores the element at the current counter and then increments it, so successive
                // calls fill the array front to back. For example, a counter of 0 writes slot 0
                // and leaves 1. A call past the array length throws
                // ArrayIndexOutOfBoundsException.
                elements[index.element++] = element;
                return Unit.INSTANCE;
            }
            case 14: {
                ContentSlots slots = (ContentSlots) first;
                ComposeContent content = (ComposeContent) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                slots.renderContent(content, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 15:
                return DateTimePickerKt.commitTimeAndClose((Function2) first, (Callback) second, (Integer) o1, (Integer) o2);
            case 16:
                return DateTimePickerKt.ExactTimeDialogContent((Function2) first, (ExactTimeState) second, (Composer) o1, (Integer) o2);
            case 17:
                return DateTimePickerKt.selectionModeContent((Callback) first, (DateSelectionMode) second, (Integer) o1, (Integer) o2);
            case 18: {
                SwitchContent switchContent = (SwitchContent) first;
                SwitchableHolder holder = (SwitchableHolder) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                switchContent.render(holder, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                Loader loader = (Loader) first;
                Entry entry = (Entry) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                loader.render(entry, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                ContextMenuState menuState = (ContextMenuState) first;
                TextContextMenuData menuData = (TextContextMenuData) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                ContextMenuContent.render(menuState, menuData, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                MeasureRequest request = (MeasureRequest) first;
                ContextMenuState menuState = (ContextMenuState) second;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // The state delegate is rebuilt when the request object changed or nothing was
                    // remembered. Otherwise the stored delegate keeps reading the menu data from
                    // the older request.
                    boolean requestChanged = composerImpl.changed(request);
                    Object remembered = composerImpl.rememberedValue();
                    if (requestChanged || remembered == empty) {
                        remembered = ThreadSnapshot.createStateDelegate(new ViewModelActionFunction(0, request, MeasureRequest.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                (byte) 6));
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The menu data is taken from the delegate's current value at render time, and
                    // the content is rendered with mask 0.
                    ContextMenuContent.render(menuState, (TextContextMenuData) ((ValueProvider) remembered).getValue(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22:
                return ErrorDialogKt.renderDialogBody((String) first, (ErrorPresentation.Dialog) second, (Composer) o1, (Integer) o2);
            case 23: {
                ScopeHolder holder = (ScopeHolder) first;
                ScopeState scopeState = (ScopeState) second;
                int index = (Integer) o1;
                // The instanceof checks run in this order, so an object matching an earlier type
                // never reaches a later branch. WhatsNewScope is added to the holder's set and
                // ItemScope is ignored. RecomposeLike is rendered and recorded. RecomposeScope is
                // rendered and disposed. Any other type is ignored.
                if (o2 instanceof WhatsNewScope) {
                    WhatsNewScope scope = (WhatsNewScope) o2;
                    ((ScopeSet) holder.scopes).add(scope);
                } else if (!(o2 instanceof ItemScope)) {
                    if (o2 instanceof RecomposeLike) {
                        StateFactory.renderScope(scopeState, index, o2);
                        holder.recordRef((RecomposeLike) o2);
                    } else if (o2 instanceof RecomposeScope) {
                        StateFactory.renderScope(scopeState, index, o2);
                        ((RecomposeScope) o2).dispose();
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                HomeUiState state = (HomeUiState) first;
                NullaryFunction onClick = (NullaryFunction) second;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // The footer is drawn except in INSIGHTS mode. Both paths open a replaceable
                    // group with distinct keys, so the group closed below always exists and
                    // switching modes replaces the group instead of mismatching slots.
                    if (state.getViewMode() != ViewMode.INSIGHTS) {
                        composerImpl.startReplaceableGroup(-1505664832);
                        AccountProviderView.renderFooter(onClick, null, null, ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.local)).contentColor, 0L, null, composerImpl, 12582912);
                    } else {
                        composerImpl.startReplaceableGroup(-1536058534);
                    }
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ScrollState scrollState = (ScrollState) first;
                InsightsViewModel model = (InsightsViewModel) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                InsightsContentKt.InsightsContent(scrollState, model, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                PeriodStats stats = (PeriodStats) first;
                String title = (String) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                InsightsContentKt.showPeriodSummary(stats, title, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 27: {
                AnalysisPeriod period = (AnalysisPeriod) first;
                Callback onSelect = (Callback) second;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                InsightsContentKt.showPeriodSelector(period, onSelect, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                ToggleState toggle = (ToggleState) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // Reads the current toggle value, stores it in the remembered slot, and checks
                    // whether it differs from the value seen on the previous composition.
                    Boolean value = (Boolean) toggle.state.getValue();
                    boolean active = value;
                    composerImpl.updateRememberedValue(value);
                    boolean activeChanged = composerImpl.changed(active);
                    if (active) {
                        content.invoke(composerImpl, 0);
                    } else {
                        // Deactivating requires that no nodes were emitted yet in this group.
                        // Otherwise composition fails with the given message.
                        if (composerImpl.nodeCount != 0) {
                            ComposerChecks.fail("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        if (!composerImpl.inserting) {
                            // When the toggle stayed off, the group is skipped as it is. When it
                            // just turned off, a DEACTIVATE_GROUP change is queued, the reader's
                            // current group range is removed, and the reader moves past it. While
                            // inserting, neither step runs.
                            if (!activeChanged) {
                                composerImpl.skipCurrentGroup();
                            } else {
                                SlotReader reader = composerImpl.reader;
                                int groupStart = reader.groupStart;
                                int groupEnd = reader.groupEnd;
                                SlotWriter writer = composerImpl.writer;
                                writer.getClass();
                                writer.setClosed(false);
                                writer.table.changes.push(ChangeOps.DEACTIVATE_GROUP);
                                StateFactory.removeCurrent(groupStart, groupEnd, composerImpl.parentId);
                                composerImpl.reader.skipGroup();
                            }
                        }
                    }
                    // Clears the forced-recompose marker once the reader is back at the group that
                    // requested it, so later groups are not forced.
                    if (composerImpl.forcedRecompose && composerImpl.reader.parentGroup == composerImpl.forcedRecomposeGroup) {
                        composerImpl.forcedRecomposeGroup = -1;
                        composerImpl.forcedRecompose = false;
                    }
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemProvider provider = (ItemProvider) first;
                KeyHolder keyHolder = (KeyHolder) second;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // A fresh item list is obtained from the factory on every execution, so the
                    // cached index below is checked against current data.
                    LazyItems items = (LazyItems) provider.itemsFactory.invoke();
                    int index = keyHolder.index;
                    Object key = keyHolder.key;
                    // The cached index is looked up again when it no longer points at the same key.
                    if (index >= items.size() || !items.getKey(index).equals(key)) {
                        // indexOf returns -1 when the key is no longer present. The holder then
                        // keeps its old index and nothing is rendered. For example, with a cached
                        // index of 5 and a list of size 4, the key is looked up again. If the key
                        // is found at 2, the holder is updated to 2.
                        index = items.indexOf(key);
                        if (index != -1) {
                            keyHolder.index = index;
                        }
                    }
                    // A missing item still opens and closes a group, under a different key, so the
                    // slot structure stays balanced whether or not the item is present.
                    if (index != -1) {
                        composerImpl.startReplaceableGroup(-1664741271);
                        ComposeUtils.renderItem(items, provider.content, index, keyHolder.key, composerImpl, 0);
                        composerImpl.endReplaceableGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(-1664505826);
                        composerImpl.endReplaceableGroup(false);
                    }
                    // The dispose callback is recreated only for a different holder instance or an
                    // empty slot. It is then registered against the item's key.
                    boolean holderChanged = composerImpl.changedInstance(keyHolder);
                    Object onDispose = composerImpl.rememberedValue();
                    if (holderChanged || onDispose == empty) {
                        onDispose = new KeyDisposeLambda(keyHolder, (byte) 13);
                        composerImpl.updateRememberedValue(onDispose);
                    }
                    CalendarBackupUi.rememberLatestCallback(key, (Callback) onDispose, composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The flags argument is accepted but not stored. It behaves like the three-argument
     * constructor.
     */
    public DispatchLambda(Object first, Object second, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.target = first;
    }

    public DispatchLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.target = first;
    }

    /**
     * Used for single-argument callbacks. The host becomes both target and first, and second stays
     * null.
     */
    public DispatchLambda(Object host, byte kind) {
        this.kind = kind;
        this.target = host;
        this.first = host;
        this.second = null;
    }

    /**
     * Single-argument entry point, switched on the same kind field but with its own numbering,
     * independent of the two-argument branches.
     */
    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        // Shared defaults used by several branches. A scale of 1.0 is kept when the measured
        // height is zero, consumed scroll and page delta fall back to 0, a missing gate yields
        // true, and index starts every loop at 0.
        float one = 1.0f;
        ParagraphWrapper next = null;
        float consumed = 0.0f;
        boolean fallback = true;
        var unit = UnitValue.INSTANCE;
        int index = 0;
        Object target = this.target;
        switch (kind) {
        case 0: {
            final EventCoordinatorOfflineCalendarSource calendarSource = (EventCoordinatorOfflineCalendarSource) target;
            final Calendar calendar = (Calendar) arg;
            calendar.getClass();
            final Resources resources = calendarSource.appContext.getResources();
            resources.getClass();
            return CalendarLabels.describe(calendar, resources);
        }
        case 1:
            return EventFormSheetKt.wrapVisibilityToggle((EventFormState) target, (Boolean) arg);
        case 2: {
            final ApplyObserverList observerList = (ApplyObserverList) target;
            final ObserverArg event = (ObserverArg) arg;
            final Object[] objects = observerList.items;
            final int size = observerList.size;
            // Calls refresh on each of the first size entries of the backing array. The argument
            // is only cast and does not affect which entries refresh.
            while (index < size) {
                final ViewportSource viewportSource = (ViewportSource) objects[index];
                viewportSource.refresh();
                ++index;
            }
            return unit;
        }
        case 3: {
            final LoadHelper loadHelper = (LoadHelper) target;
            final LoadRequest request = (LoadRequest) arg;
            final RequestOption option = request.option;
            final int flags = request.flags;
            final int mode = request.mode;
            final Object key = request.key;
            // Same request with its first field cleared
            return loadHelper.load(new LoadRequest(null, option, flags, mode, key)).value;
        }
        case 4:
            return FreeBlockFinder.findFreeBlock((FreeBlockFinder) target, (InsightOccurrence) arg);

        case 5: {
            final Resumable resumable = (ResumableTask) target;
            // The static flag is shared across all instances, so only the first call that flips it
            // from false to true resumes. Later calls return Unit while the flag stays true.
            if (OnceGuard.flag.compareAndSet(false, true)) {
                resumable.resume(unit);
            }
            return unit;
        }
        case 6: {
            final ViewAction action = (ViewAction) target;
            final DrawUtils drawUtils = (DrawUtils) arg;
            final Frame frame = drawUtils.scope().frame();
            final Callback2 callback = action.callback;
            // The frame and share options are read from the draw scope and forwarded only when a
            // callback is set. Otherwise the call does nothing.
            if (callback != null) {
                callback.invoke(frame, (ShareOptions) drawUtils.scope().options);
            }
            return unit;
        }
        case 7: {
            final ShareHandler handler = (ShareHandler) target;
            final Item item = (Item) arg;
            // The handler consumes the item before the optional extra callback sees it.
            handler.accept(item);
            final Callback fn = handler.callback;
            if (fn != null) {
                fn.invoke(item);
            }
            return unit;
        }
        case 8:
            return HomeViewModel.selectLong((HomeViewModel) target, (Long) arg);

        case 9:
            return InlineColorPaletteKt.updateWheelPendingArgb((PaletteModeState) target, (NamedColor) arg);

        case 10: {
            final UpdateHolder updateHolder = (UpdateHolder) target;
            final InputHolder inputHolder = (InputHolder) arg;
            final InputConnection connection = inputHolder.connection;
            // Closes and clears the input connection first, so a second call for the same holder
            // does not close it again.
            if (connection != null) {
                connection.closeConnection();
                inputHolder.connection = null;
            }
            final ApplyObserverList observerList2 = updateHolder.observers;
            final Object[] objects2 = observerList2.items;
            final int size2 = observerList2.size;
            // Linear search for the first observer entry that matches the holder. If none matches,
            // index becomes -1 and nothing is removed. For example, with size 3 and a match at 1,
            // entry 1 is removed and size drops to 2.
            while (true) {
                if (index < size2) {
                    if (BlendModeMapper.matches((ObserverEntry) objects2[index], inputHolder)) {
                        break;
                    }
                    ++index;
                } else {
                    index = -1;
                    break;
                }
            }
            if (index >= 0) {
                observerList2.removeAt(index);
            }
            // onEmpty runs whenever the list ends up empty, including when it was already empty
            // before this call.
            if (observerList2.size == 0) {
                updateHolder.onEmpty.invoke();
            }
            return unit;
        }
        case 11:
            return KashCalDataStore.mergeSets((Set) target, (Set) arg);

        case 12:
            return KashWaveEntranceKt.applyArmRotation((KashWaveFrame) target, (Target) arg);

        case 13: {
            final ScopeOwner scopeOwner = (ScopeOwner) target;
            final ScopeReceiver receiver = (ScopeReceiver) arg;
            // Returns a disposer over the owner. Branches 14 and 21 do the same with kinds 11 and
            // 12, and 21 also shows the dialog before returning.
            return new DisposeCallback(scopeOwner, (byte) 9);
        }
        case 14: {
            final ScopeHolder scopeHolder = (ScopeHolder) target;
            final ScopeReceiver receiver = (ScopeReceiver) arg;
            return new DisposeCallback(scopeHolder, (byte) 11);
        }
        case 15:
            ((Integer) arg).getClass();
            // Identity mapping: the Integer argument is only cast and the captured target is
            // returned.
            return target;

        case 16: {
            final AgendaListState agendaListState = (AgendaListState) target;
            float delta = -(Float) arg;
            // The sign is flipped first. A negative delta proceeds only if the list can scroll
            // forward and a positive one only if it can scroll backward. A zero delta always
            // proceeds. A blocked scroll consumes nothing.
            if ((!(delta < 0.0f) || agendaListState.canScrollForward()) && (!(delta > 0.0f) || agendaListState.canScrollBackward())) {
                // Pending scroll is expected to be within half a pixel on entry. A larger leftover
                // is only reported and is then added to.
                final boolean settled = Math.abs(agendaListState.pendingScroll) <= 0.5f;
                if (!settled) {
                    Diagnostics.report("entered drag with non-zero pending scroll");
                }
                agendaListState.isDragging = true;
                agendaListState.pendingScroll += delta;
                final float pendingScroll = agendaListState.pendingScroll;
                // Sub-half-pixel remainders stay pending and are not applied. Larger amounts are
                // rounded to whole pixels before the layout is shifted. For example, 3.4 becomes
                // 3.
                if (Math.abs(pendingScroll) > 0.5f) {
                    final float scrolled = pendingScroll;
                    final int round = Math.round(scrolled);
                    final ParagraphWrapper layoutSegment = ((ParagraphWrapper) agendaListState.itemsState.getValue()).shiftBy(round, !agendaListState.reverseLayout);
                    final boolean found = layoutSegment != null;
                    // When a pending target exists, it must shift by the same amount too.
                    // Otherwise next stays null and the fallback path runs.
                    if (found && agendaListState.pendingTarget != null) {
                        final ParagraphWrapper pendingTarget = agendaListState.pendingTarget;
                        final ParagraphWrapper layoutSegment2 = pendingTarget.shiftBy(round, true);
                        if (layoutSegment2 != null) {
                            agendaListState.pendingTarget = layoutSegment2;
                            next = layoutSegment;
                        }
                    } else {
                        next = layoutSegment;
                    }
                    // On success, the shifted layout is committed, the scrolled flag is set, and
                    // the fractional difference between the pending and applied amounts is passed
                    // on.
                    if (next != null) {
                        agendaListState.commit(next, agendaListState.reverseLayout, true);
                        agendaListState.scrolledFlag.setValue(unit);
                        agendaListState.applyDelta(scrolled - agendaListState.pendingScroll, next);
                    } else {
                        // Without a shifted layout, any running fallback job is cancelled, and the
                        // delta is applied against the fallback target.
                        final ComposeNodeConstructors fallbackJob = agendaListState.fallbackJob;
                        if (fallbackJob != null) {
                            fallbackJob.cancel();
                        }
                        agendaListState.applyDelta(scrolled - agendaListState.pendingScroll, agendaListState.fallbackTarget());
                    }
                }
                // Whatever is still pending beyond half a pixel is removed from the reported delta
                // and cleared. For example, with an argument of 10, the delta is -10. If -2 stays
                // pending, the delta becomes -8 and 8 is returned.
                if (!(Math.abs(agendaListState.pendingScroll) <= 0.5f)) {
                    delta -= agendaListState.pendingScroll;
                    agendaListState.pendingScroll = 0.0f;
                }
                consumed = delta;
            }
            // Negates back to the caller's sign convention. A blocked scroll returns -0.0.
            return -consumed;
        }
        case 17: {
            final PendingGate pg = (PendingGate) target;
            // A null gate accepts everything and returns true.
            if (pg != null) {
                return pg.test(arg);
            }
            return fallback;
        }
        case 18:
            return MainActivity.shareCardResult((ShareCardViewModel) target, (ShareCardStyle) arg);

        case 19:
            return ((IntMapper) target).apply((Integer) arg);

        case 20: {
            final AnimatableValue animatable = (AnimatableValue) target;
            final Target t = (Target) arg;
            final float floatValue = ((Number) animatable.current()).floatValue();
            final float widthOf = SheetScaleHelper.widthOf(t, floatValue);
            final float heightOf = SheetScaleHelper.heightOf(t, floatValue);
            // The scale is width divided by height at the animation's current value. For example,
            // 200 over 100 gives 2.0. A zero height keeps 1.0 to avoid dividing by zero.
            if (heightOf != 0.0f) {
                one = widthOf / heightOf;
            }
            final Renderer renderer = (Renderer) t;
            renderer.setScale(one);
            renderer.apply(SheetScaleHelper.defaultStyle);
            return unit;
        }
        case 21: {
            final Dialog dialog = (KashDialog) target;
            final ScopeReceiver receiver = (ScopeReceiver) arg;
            // The dialog is shown as this effect starts. The returned disposer is built over the
            // same dialog.
            dialog.show();
            return new DisposeCallback(dialog, (byte) 12);
        }
        case 22: {
            final LockHandle lock = (LockHandle) target;
            final Throwable cause = (Throwable) arg;
            // The lock is released with a null owner whether or not a cause is given.
            lock.unlock(null);
            return unit;
        }
        case 23: {
            final ContentSink contentSink = (ContentSink) target;
            final PixelDensity density = (PixelDensity) arg;
            final LayoutState state = contentSink.state;
            final float measure = state.offset.measure();
            // A measured offset is rounded to whole pixels. With no measurement, the value is the
            // negative leading inset in pixels unless the panel is Open, in which case it stays 0.
            if (!Float.isNaN(measure)) {
                index = EventUtils.roundToInt(measure);
            } else if ((PanelValue) state.anchor.getValue() != PanelValue.Open) {
                index = -density.toPx(Defaults.LEADING);
            }
            // The value occupies the high 32 bits and the low 32 bits are zero. For example, 12
            // packs to 12 × 2^32 = 51539607552.
            return new PackedOffset((long) index << 32);
        }
        case 24:
            ((GrowableArray) target).add((Entry) arg);
            // Always reports true after adding, whatever the list already held.
            return Boolean.TRUE;

        case 25: {
            final PagerLoop pagerLoop = (PagerLoop) target;
            final float floatValue2 = (Float) arg;
            final PageTracker tracker = pagerLoop.state;
            // Converts a pixel distance into a whole page count relative to the current offset.
            // For example, 700 over a page size of 300 is about 2.33, which rounds to 2. A zero
            // page size gives a delta of 0.
            final int pageDelta = EventUtils.roundToInt(tracker.pageSize() != 0 ? floatValue2 / tracker.pageSize() : consumed);
            final int page = tracker.toPage(tracker.layoutInfo.offset.get() + pageDelta);
            tracker.targetPage.set(page);
            return unit;
        }
        case 26: {
            final PlannerWeekState planner = (PlannerWeekState) target;
            final Integer dayCode = (Integer) arg;
            dayCode.intValue();
            final List list = (List) planner.getEventsByDayCode().get(dayCode);
            // A day code with no entry in the map yields the shared empty list instead of null.
            final List events = list == null ? ConverterRegistry.emptyList : list;
            return new DayEvents(events, (byte) 0);
        }
        case 27: {
            final Descriptor descriptor = (Descriptor) target;
            final int intValue = (Integer) arg;
            // Produces "<element name>: <serial name of that element's descriptor>" for the given
            // index.
            return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).serialName();
        }
        case 28: {
            final FloatSupplier supplier = (FloatSupplier) target;
            final SemanticsPropertyReceiver selection = (SemanticsPropertyReceiver) arg;
            // Animation starts only for a positive value, targeting the range 0 to 1. The supplier
            // is called a second time to obtain the target.
            if (supplier.invoke() > 0.0f) {
                Animations.animateTo(selection, new TargetAnimation(supplier.invoke(), new Bounds(0.0f, 1.0f), 0));
            }
            return unit;
        }
        default:
            // Any kind above 28 treats the target as a recent change item and describes it in the
            // given semantics receiver.
            return RecentChangesSheetKt.renderRecentChangeItem((RecentChangeItem) target, (SemanticsPropertyReceiver) arg);
        }
    }
}
