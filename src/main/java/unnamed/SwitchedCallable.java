/*
 * Packs thirty unrelated no-argument computations into one function object whose kind selects the
 * branch. Kinds outside 0 to 28 fall to the default positioned-dispatch branch. Each branch casts
 * the shared target to the type it needs, so a kind paired with a target of another type fails
 * with ClassCastException. Branches fetch system services, build input connections, drain
 * node-visit queues, check database state, cancel work, or return lazily resolved values from sync
 * and recorder classes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.LongRef;

import android.app.NotificationManager;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.work.impl.WorkDatabase;

import java.util.HashSet;
import java.util.Iterator;

import org.zenvira.kashcal.domain.changes.RecentChangesRecorder;
import org.zenvira.kashcal.reminder.notification.InviteNotificationChannels;
import org.zenvira.kashcal.sync.carddav.OkHttpCardDavClient;
import org.zenvira.kashcal.sync.carddav.OkHttpCardDavClientFactory;
import org.zenvira.kashcal.sync.client.OkHttpCalDavClient;
import org.zenvira.kashcal.sync.client.OkHttpCalDavClientFactory;
import org.zenvira.kashcal.sync.strategy.PullStrategy;
import org.zenvira.kashcal.ui.components.pickers.InlineColorPaletteKt;
import org.zenvira.kashcal.ui.components.pickers.PaletteModeState;

public final class SwitchedCallable implements NullaryFunction {
    public final byte kind;
    public final Object target;

    public SwitchedCallable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // start stays 0 throughout. It seeds both loops in kind 14 and makes the last alternative
        // in kind 5 false.
        int start = 0;
        Object target = this.target;
        switch (kind) {
            // Kind 0 passes the scope owner's current value through ClickableModifiers.wrap.
            case 0:
                return ClickableModifiers.wrap(((ScopeOwner) target).current());
            case 1:
                return InlineColorPaletteKt.hideWheel((PaletteModeState) target);
            // Kinds 2, 3 and 6 call getClass on the service before casting, so a null service
            // throws NullPointerException here instead of being returned.
            case 2:
                Object inputService = ((View) ((ProtoMessageSchema) target).view).getContext().getSystemService("input_method");
                inputService.getClass();
                return (InputMethodManager) inputService;
            case 3:
                Object viewInputService = ((View) ((InputViewHost) target).view).getContext().getSystemService("input_method");
                viewInputService.getClass();
                return (InputMethodManager) viewInputService;
            // Reads the clock outside the lock. Under tickSchedule.lock it then takes elapsed as
            // now minus offset and the interval as one billion over divisor, so a divisor of 60
            // gives 16666666. Both go to a launched TickLoop, and the call returns without waiting
            // for it.
            case 4:
                TickSchedule tickSchedule = (TickSchedule) target;
                long now = ((Number) tickSchedule.clock.invoke()).longValue();
                LongRef elapsed = new LongRef();
                LongRef frameInterval = new LongRef();
                synchronized (tickSchedule.lock) {
                    elapsed.element = now - tickSchedule.offset;
                    frameInterval.element = 1000000000L / tickSchedule.divisor;
                }
                CoroutineLauncher.launch(tickSchedule.scope, null, null, new TickLoop(elapsed, frameInterval, tickSchedule, now, null), 3);
                return Unit.INSTANCE;
            // Yields true unless the database is in compatibility mode and not yet open, because
            // the trailing start != 0 is always false.
            case 5:
                RoomDatabase roomDatabase = ((DatabaseHolder) target).database;
                return !roomDatabase.inCompatibilityMode() || roomDatabase.isOpenInternal$room_runtime() ? true : start != 0;
            case 6:
                Object notificationService = ((InviteNotificationChannels) target).context.getSystemService("notification");
                notificationService.getClass();
                return (NotificationManager) notificationService;
            // Marks the layout state dirty and, when an owner is attached, flags that owner as
            // needing layout.
            case 7:
                var layoutState = ((ComposeNodeConstructors) target).layoutState;
                layoutState.state.dirty = true;
                var owner = layoutState.owner;
                if (owner != null) {
                    owner.needsLayout = true;
                }
                return Unit.INSTANCE;
            // Cancels the job only when the state reads false and a job exists; otherwise it does
            // nothing.
            case 8:
                PendingCancel pendingCancel = (PendingCancel) target;
                CancellableTask cancellableTask;
                if (!((Boolean) pendingCancel.state.getValue()).booleanValue() && (cancellableTask = pendingCancel.job) != null) {
                    cancellableTask.cancel();
                }
                return Unit.INSTANCE;
            case 9:
                CancelHandle cancelHandle = ((DisposableHolder) target).handle;
                if (cancelHandle != null) {
                    HandleDisposer.dispose(cancelHandle);
                }
                return Unit.INSTANCE;
            // Returns a new connection on each call, passing false as the full-editor flag.
            case 10:
                DrawState drawState = (DrawState) target;
                return new BaseInputConnection(drawState.view, false);
            // Enters the store only if it is not yet installed. A second entry is reported through
            // ComposeLog but still goes ahead, and entered is left true.
            case 11:
                ManagedValuesStore managedValuesStore = (ManagedValuesStore) ((StoreHolder) target).owner.store;
                if (!managedValuesStore.installed) {
                    if (managedValuesStore.entered) {
                        ComposeLog.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    managedValuesStore.enter();
                    managedValuesStore.entered = true;
                }
                return Unit.INSTANCE;
            case 12:
                return ((PickerState) target).snapshot().text.toString();
            // Runs the held action for its effect, discards its return value and returns Unit.
            case 13:
                ((ActionHolder) target).action.invoke();
                return Unit.INSTANCE;
            // Resets scheduled, then drains two queue pairs in order. For each entry in
            // cleanupQueue, and then in frontQueue, it takes the record at the same index from
            // updateQueue or backQueue, creating that queue if it is null. It visits the subtree
            // only when the node is attached. Each driving queue and its partner are cleared
            // afterwards.
            case 14:
                NodeVisitor nodeVisitor = (NodeVisitor) target;
                nodeVisitor.scheduled = false;
                HashSet hashSet = new HashSet();
                GrowableArray cleanupQueue = nodeVisitor.cleanupQueue;
                if (cleanupQueue != null) {
                    Object[] cleanupItems = cleanupQueue.content;
                    int cleanupSize = cleanupQueue.size;
                    for (int index = start; index < cleanupSize; index++) {
                        ComposeNodeConstructors node = (ComposeNodeConstructors) cleanupItems[index];
                        GrowableArray updateQueue = nodeVisitor.updateQueue;
                        if (updateQueue == null) {
                            updateQueue = new GrowableArray();
                            nodeVisitor.updateQueue = updateQueue;
                        }
                        VisitRecord visitRecord = (VisitRecord) updateQueue.itemAt(index);
                        ModifierNode delegatableNode = (ModifierNode) node.nodeChain.head;
                        if (delegatableNode.attached) {
                            NodeVisitor.visitSubtreeIf(delegatableNode, visitRecord);
                        }
                    }
                    cleanupQueue.clear();
                    GrowableArray pendingUpdates = nodeVisitor.updateQueue;
                    if (pendingUpdates != null) {
                        pendingUpdates.clear();
                    }
                }
                // Runs the same pass for detachable modifiers, visiting each modifier directly
                // instead of the head of a node chain.
                GrowableArray frontQueue = nodeVisitor.frontQueue;
                if (frontQueue != null) {
                    Object[] frontItems = frontQueue.content;
                    int frontSize = frontQueue.size;
                    for (int frontIndex = start; frontIndex < frontSize; frontIndex++) {
                        ModifierNode delegatableNode2 = (DetachableModifier) frontItems[frontIndex];
                        GrowableArray backQueue = nodeVisitor.backQueue;
                        if (backQueue == null) {
                            backQueue = new GrowableArray();
                            nodeVisitor.backQueue = backQueue;
                        }
                        VisitRecord visitRecordC = (VisitRecord) backQueue.itemAt(frontIndex);
                        if (delegatableNode2.attached) {
                            NodeVisitor.visitSubtreeIf(delegatableNode2, visitRecordC);
                        }
                    }
                    frontQueue.clear();
                    GrowableArray pendingBack = nodeVisitor.backQueue;
                    if (pendingBack != null) {
                        pendingBack.clear();
                    }
                }
                Iterator iterator = hashSet.iterator();
                while (iterator.hasNext()) {
                    ((DetachableModifier) iterator.next()).flush();
                }
                return Unit.INSTANCE;
            case 15:
                return ((NestedFlingDispatcher) target).scope;
            case 16:
                return ((DelegateHolder) target).resolveDelegate();
            // Kinds 17 to 20, 24, 26 and 28 forward to static lazy-value helpers on the target's
            // own class.
            case 17:
                return OkHttpCalDavClient.lazyCalDavValue((OkHttpCalDavClient) target);
            case 18:
                return OkHttpCalDavClientFactory.lazyCalDavFactoryValue((OkHttpCalDavClientFactory) target);
            case 19:
                return OkHttpCardDavClient.lazyCardDavValue((OkHttpCardDavClient) target);
            case 20:
                return OkHttpCardDavClientFactory.lazyCardDavFactoryValue((OkHttpCardDavClientFactory) target);
            case 21:
                return new FlingTargetWrapper((FlingTarget) target);
            // Passes 24, 16 and the supplied value to BitMaskUtil.lerp and wraps the result in a
            // FloatComparer.
            case 22:
                return new FloatComparer(BitMaskUtil.lerp(24.0f, 16.0f, ((FloatSupplier) target).invoke()));
            case 23:
                ScopedCall scopedCall = (ScopedCall) target;
                return scopedCall.receiver.invokeWith(scopedCall.argument);
            case 24:
                return ItemListOwner.lazyItems((ItemListOwner) target);
            // Asks the WorkDatabase's spec DAO to prune finished work that has no dependents,
            // ignoring any keep-for-at-least setting, then returns Unit.
            case 25:
                ((WorkDatabase) target).workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast();
                return Unit.INSTANCE;
            case 26:
                return PullStrategy.lazyPullValue((PullStrategy) target);
            // Returns 1.0 once the provider reaches 1 and 0.3 below that. NaN also gives 0.3,
            // because the comparison is false.
            case 27:
                return !(((FloatProvider) target).invoke() >= 1.0f) ? 0.3f : 1.0f;
            case 28:
                return RecentChangesRecorder.lazyRecorderValue((RecentChangesRecorder) target);
            // Clears pending before dispatching, and the finally block closes the trace section
            // even if dispatch throws.
            default:
                PositionedDispatcher positionedDispatcher = (PositionedDispatcher) target;
                positionedDispatcher.pending = null;
                Trace.beginSection("OnPositionedDispatch");
                try {
                    positionedDispatcher.dispatch();
                } finally {
                    Trace.endSection();
                }
                return Unit.INSTANCE;
        }
    }
}
