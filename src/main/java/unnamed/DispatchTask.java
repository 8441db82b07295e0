/*
 * Packs a kind byte and up to four untyped slots into one no-argument callback. invoke switches on
 * the kind, casts the slots back and runs one of sixteen branches: sheet and form state updates,
 * attendee, address, import and quick-add helpers, coroutine launches, search-hit routing, and
 * moving a WorkManager job to the foreground. Each constructor writes its arguments into the slots
 * in its own order, so the casts in a branch only hold for tasks built by the matching
 * constructor. The slots are final, so every call reuses the same values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import java.util.UUID;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.domain.scheduling.AttendeeInput;
import org.zenvira.kashcal.domain.search.SearchHit;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.IcsImportSheetKt;
import org.zenvira.kashcal.ui.components.WhatsNewBannerKt;
import org.zenvira.kashcal.ui.components.WhatsNewPagerControls;
import org.zenvira.kashcal.ui.components.attendees.AttendeePickerSheetKt;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.QuickAddViewModel;
import org.zenvira.kashcal.util.location.AddressSuggestion;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.pager.PagerState;

public final class DispatchTask implements NullaryFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Stores the four objects in matching slots, and the caller supplies the kind.
     */
    public DispatchTask(byte kind, Object first, Object second, Object third, Object fourth, boolean booleanFlag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    /**
     * Swaps the middle pair: the first MutableState goes into third and the second into second.
     */
    public DispatchTask(Object first, MutableState second, MutableState third, MutableState fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = second;
        this.second = third;
        this.fourth = fourth;
    }
    /**
     * Swaps the last pair: the third argument goes into fourth and the fourth into third.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = third;
        this.third = fourth;
    }
    /**
     * Fixes kind 9. The third argument lands in fourth and becomes firstOffset, and the fourth
     * argument lands in third and becomes secondOffset.
     */
    public DispatchTask(ContentSink first, Density2 second, OffsetValue third, OffsetValue fourth, OffsetValue unusedOffset) {
        this.kind = 9;
        this.first = first;
        this.second = second;
        this.fourth = third;
        this.third = fourth;
    }
    /**
     * Fixes kind 8. The scope lands in fourth and the callback in second, which is where case 8
     * looks for them.
     */
    public DispatchTask(SheetState first, CoroutineScope second, AnimatableValue third, NullaryFunction fourth) {
        this.kind = 8;
        this.first = first;
        this.fourth = second;
        this.third = third;
        this.second = fourth;
    }
    /**
     * Fixes kind 2 with a rotated layout. Case 2 reads third, fourth and second in that order,
     * which gives selectAttendee the constructor's own argument order back.
     */
    public DispatchTask(AttendeeInput.Valid first, MutableState second, Callback third, MutableState fourth) {
        this.kind = 2;
        this.first = first;
        this.third = second;
        this.fourth = third;
        this.second = fourth;
    }
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        MutableState mutableState;
        boolean cond = false;
        Unit unit = null;
        // Cases are not listed in numeric order. Any kind outside 0 to 14 reaches the default
        // foreground branch.
        switch (kind) {
            case 2:
                return AttendeePickerSheetKt.selectAttendee((AttendeeInput.Valid)this.first, (MutableState)this.third, (Callback)this.fourth, (MutableState)this.second);
            case 12:
                // Starts the permission sync coroutine and returns Unit right away, without
                // waiting for it to finish.
                CoroutineLauncher.launch((CoroutineScope)this.first, null, null, new PermissionSyncAction((AccountSettingsViewModel)this.second, (PermissionLauncher)this.fourth, (String)this.third, null), 3);
                return Unit.INSTANCE;
            case 13:
                // true when the form differs from its initial snapshot
                if (CoreUtils.areEqual((String)((MutableState)this.third).getValue(), ((FormSnapshot)this.first).initialText) && ((Number)((MutableState)this.second).getValue()).intValue() == ((FormSnapshot)this.first).initialPrimary && ((Number)((MutableState)this.fourth).getValue()).intValue() == ((FormSnapshot)this.first).initialSecondary) {
                    // cond is true only when the text, primary and secondary values all match the
                    // snapshot. The XOR inverts it, so matching text with a primary of 3 against a
                    // snapshot value of 2 returns true.
                    cond = true;
                }
                return cond ^ true;
            // Sets all three anchor offsets in one step. Which constructor argument ends up as
            // which offset depends on how that constructor filled the slots.
            case 7:
                ((SheetState)this.first).expandedOffset = (OffsetValue)this.second;
                ((SheetState)this.first).partiallyExpandedOffset = (OffsetValue)this.fourth;
                ((SheetState)this.first).hiddenOffset = (OffsetValue)this.third;
                return Unit.INSTANCE;
            case 9:
                ((ContentSink)this.first).densityState.setValue((Density2)this.second);
                ((ContentSink)this.first).firstOffset = (OffsetValue)this.fourth;
                ((ContentSink)this.first).secondOffset = (OffsetValue)this.third;
                return Unit.INSTANCE;
            case 10:
                ((MutableState)this.third).setValue((String)this.first);
                ((MutableState)this.second).setValue(null);
                ((MutableState)this.fourth).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                // Takes the first path only when the sheet is Expanded and its anchor map has a
                // PartiallyExpanded key. That path starts PartialExpandAction and HideSheetAction
                // back to back on the fourth-slot scope, without awaiting either. Otherwise it
                // starts ShowSheetAction and attaches a kind-4 CompletionHandler that carries the
                // second-slot callback.
                if (((SheetState)this.first).currentValue() == DrawerValue.Expanded && ((SheetState)this.first).anchoredDraggableState.anchors().anchorMap.containsKey(DrawerValue.PartiallyExpanded)) {
                    CoroutineLauncher.launch((CoroutineScope)this.fourth, null, null, new PartialExpandAction((AnimatableValue)this.third, null), 3);
                    CoroutineLauncher.launch((CoroutineScope)this.fourth, null, null, new HideSheetAction((SheetState)this.first, null), 3);
                } else {
                    CoroutineLauncher.launch((CoroutineScope)this.fourth, null, null, new ShowSheetAction((SheetState)this.first, null), 3).invokeOnCompletion(new CompletionHandler((NullaryFunction)this.second, (byte)4));
                }
                return Unit.INSTANCE;
            case 1:
                ((ActionSheetHost)this.first).show((NullaryFunction)this.second, (SheetPayload)this.fourth, (HostSetting)this.third);
                return Unit.INSTANCE;
            case 3:
                // The address states are passed in third, second, fourth slot order.
                return EventFormSheetKt.applyAddressSuggestion((AddressSuggestion)this.first, (MutableState)this.third, (MutableState)this.second, (MutableState)this.fourth);
            case 5:
                AnimatedFloatState animatedFloatState = (AnimatedFloatState)this.second;
                Float start = (Float)this.first;
                Float end = (Float)this.fourth;
                AnimationSpec animationSpec = (AnimationSpec)this.third;
                // Rebuilds the animation only when the start or end value differs from the stored
                // from and to values. Float.equals counts NaN as equal to NaN and 0.0 as unequal
                // to -0.0. Unchanged endpoints leave the state untouched, so repeated calls with
                // the same values keep the current animation running.
                if(!start.equals(animatedFloatState.fromValue) || !end.equals(animatedFloatState.toValue)) {
                    animatedFloatState.fromValue = start;
                    animatedFloatState.toValue = end;
                    animatedFloatState.animation = new AnimationWrapper(animationSpec, CoreUtils.floatConverter, start, end, null);
                    animatedFloatState.spec.refreshNeeded.setValue(Boolean.TRUE);
                    animatedFloatState.running = false;
                    // After a rebuild the state is marked for refresh, not running, and on its
                    // first frame.
                    animatedFloatState.isFirstFrame = true;
                }
                return Unit.INSTANCE;
            case 11:
                DisplayEvent displayEvent = (DisplayEvent)this.first;
                Function2 onOpenEvent = (Function2)this.second;
                SearchHit searchHit = (SearchHit)this.third;
                Callback onOpenDevice = (Callback)this.fourth;
                // A Room hit opens its event at the hit's display timestamp, and a Device hit is
                // passed whole to the device callback. Any other subtype goes to
                // BranchErrors.noMatch, and the branch returns null because unit is still null at
                // that point.
                if (displayEvent instanceof DisplayEvent.Room) {
                    onOpenEvent.invoke(((DisplayEvent.Room)displayEvent).getEvent(), searchHit.getDisplayTs());
                } else {
                    if (!(displayEvent instanceof DisplayEvent.Device)) {
                        BranchErrors.noMatch();
                        return unit;
                    }
                    onOpenDevice.invoke(displayEvent);
                }
                unit = Unit.INSTANCE;
                return unit;
            case 0:
                AccountDetailUiModel model = (AccountDetailUiModel)this.first;
                NullaryFunction onDone = (NullaryFunction)this.second;
                Callback onSelect = (Callback)this.fourth;
                mutableState = (MutableState)this.third;
                long accountId = model.accountId;
                MutableState mutableState2 = mutableState;
                // The selection state is cleared before onDone runs, and onSelect then gets the
                // account id boxed as a Long.
                mutableState2.setValue(null);
                onDone.invoke();
                onSelect.invoke(Long.valueOf(accountId));
                return Unit.INSTANCE;
            case 4:
                // The slots are passed in first, second, third, fourth order.
                return IcsImportSheetKt.confirmImport((Function2)this.first, (ImportSource)this.second, (MutableState)this.third, (MutableState)this.fourth);
            case 6:
                // The scope, view model, Function2 and state are taken from first, second, fourth
                // and third.
                return MainActivity.submitQuickAdd((CoroutineScope)this.first, (QuickAddViewModel)this.second, (Function2)this.fourth, (MutableState)this.third);
            case 14:
                // The pager state comes from third and the scope from fourth.
                return WhatsNewBannerKt.advancePage((WhatsNewPagerControls)this.first, (NullaryFunction)this.second, (CoroutineScope)this.fourth, (PagerState)this.third);
            default:
                Processor processor;
                // The default branch moves a WorkManager job into the foreground, using the UUID
                // string as the key to look up its WorkSpec.
                ForegroundUpdater workForegroundRunnable = (ForegroundUpdater)this.first;
                UUID uuid = (UUID)this.second;
                ForegroundInfo foregroundInfo = (ForegroundInfo)this.fourth;
                Context applicationContext = (Context)this.third;
                // Dereferences the updater, so a null first slot throws before any lookup.
                workForegroundRunnable.getClass();
                String id = uuid.toString();
                WorkSpec workSpec = workForegroundRunnable.workSpecDao.getWorkSpec(id);
                if(workSpec != null && !workSpec.state.isFinished()) {
                    processor = workForegroundRunnable.processor;
                    // Under the processor lock, the entry is removed from enqueuedWork and, when
                    // it was present, moved to foregroundWork. A wake lock is created and acquired
                    // only when none is held yet, and a start-foreground intent is sent for the
                    // work's generational id. If the id was not enqueued, nothing in this block
                    // changes.
                    synchronized(processor.lock) {
                        WorkLogger.get().debug(Processor.TAG, "Moving WorkSpec (" + id + ") to the foreground");
                        WorkRunner workRunner = (WorkRunner)processor.enqueuedWork.remove(id);
                        if(workRunner != null) {
                            if(processor.wakeLock == null) {
                                processor.wakeLock = WakeLocks.newWakeLock(processor.appContext);
                                processor.wakeLock.acquire();
                            }
                            processor.foregroundWork.put(id, workRunner);
                            Intent intent = ForegroundIntents.createStartForegroundIntent(processor.appContext, WorkSpecs.generationalIdOf(workRunner.workSpec), foregroundInfo);
                            processor.appContext.startForegroundService(intent);
                        }
                    }
                    // This notify intent is sent whether or not the work was enqueued. It carries
                    // the notification id, service type, notification, and the spec id and
                    // generation.
                    GenerationalId generationalId = WorkSpecs.generationalIdOf(workSpec);
                    String action = ForegroundIntents.actionNotify;
                    Intent intent1 = new Intent(applicationContext, SystemForegroundService.class);
                    intent1.setAction("ACTION_NOTIFY");
                    intent1.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent1.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                    intent1.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent1.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                    intent1.putExtra("KEY_GENERATION", generationalId.generation);
                    applicationContext.startService(intent1);
                } else {
                    // Reached when no WorkSpec exists for the id or its state is already finished.
                    CoroutineErrors.warn("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
        }
        // Every numbered case has already returned, so only the default branch gets here, and it
        // returns null rather than Unit.
        return null;
    }
}
