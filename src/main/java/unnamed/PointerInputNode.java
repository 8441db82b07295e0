/*
 * Pointer input node that hands pointer events to suspended awaiters. awaitPointerEvent registers
 * an awaiter that holds a cancellable continuation and a pass. Each onPointerEvent call launches
 * the handler coroutine if none is running, then dispatchToAwaiters resumes the awaiters whose
 * pass matches. While an event has unhandled changes it stays in pendingEvent, so
 * onPointerInputChanged can dispatch an unpressed copy of it through all three passes. Detach,
 * reset and density change cancel the coroutine, and the next event launches a new one.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends NodeBase
        implements PointerHandlingScope, Density2, PointerEventNode {

    /**
     * Last event that had at least one unhandled change, or null. onPointerInputChanged reads it
     * and then clears it.
     */
    public PointerEventData pendingEvent;
    /**
     * Handler coroutine. It is null until the first event and again after cancelPointerJob.
     */
    public LaunchedCoroutine pointerJob;
    public Object key1;
    public Object key2;
    public Object[] keys;
    public PointerInputEventHandler eventHandler;
    /**
     * Starts as EMPTY and is replaced on each Initial pass and by the synthesized cancel event.
     */
    public PointerEventData currentEvent;
    public final ApplyObserverList awaiters;
    public final ApplyObserverList lock;
    public final ApplyObserverList dispatchingAwaiters;
    /**
     * Replaced by the bounds passed to every onPointerEvent call.
     */
    public long boundsSize;

    public PointerInputNode(Object key1, Object key2, Object[] keys, PointerInputEventHandler eventHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.keys = keys;
        this.eventHandler = eventHandler;
        this.currentEvent = EmptyPointerEvents.EMPTY;
        // A single list serves as both awaiters and lock, so synchronizing on lock guards every
        // add in awaitPointerEvent and the copy in dispatchToAwaiters.
        ApplyObserverList mutableVector = new ApplyObserverList(new DensityDelegate[16], 0);
        this.awaiters = mutableVector;
        this.lock = mutableVector;
        // Scratch copy of awaiters used during a dispatch. Because it is iterated outside the
        // lock, awaiters can be added while continuations resume.
        this.dispatchingAwaiters = new ApplyObserverList(new DensityDelegate[16], 0);
        this.boundsSize = 0L;
    }

    public final void dispatchToAwaiters(PointerEventData pointerEvent, LaunchPhase pointerEventPass) {
        synchronized (this.lock) {
            ApplyObserverList dispatching = this.dispatchingAwaiters;
            // The snapshot is taken under the lock, and only the snapshot is iterated.
            dispatching.addAll(dispatching.size, this.awaiters);
        }
        try {
            // Ordinals 0 and 2 fall through to the forward loop below, ordinal 1 walks backwards,
            // and any other ordinal throws NoBranchMatchedException.
            int ordinal = pointerEventPass.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // the Main pass reaches the awaiters in reverse order
                    ApplyObserverList dispatching = this.dispatchingAwaiters;
                    int i = dispatching.size - 1;
                    Object[] elements = dispatching.elements;
                    // With an empty snapshot i starts at -1, so no awaiter is visited.
                    if (i < elements.length) {
                        while (i >= 0) {
                            DensityDelegate pointerAwaiter = (DensityDelegate) elements[i];
                            if (pointerEventPass == pointerAwaiter.pass) {
                                CancellableResume continuation = pointerAwaiter.continuation;
                                if (continuation != null) {
                                    // The continuation is cleared before resuming, so an awaiter
                                    // is resumed at most once even if it is still in the list on a
                                    // later pass.
                                    pointerAwaiter.continuation = null;
                                    continuation.resumeWith(pointerEvent);
                                }
                            }
                            i--;
                        }
                    }
                    return;
                } else if (ordinal != 2) {
                    throw new NoBranchMatchedException();
                }
            }
            ApplyObserverList dispatching = this.dispatchingAwaiters;
            Object[] elements = dispatching.elements;
            int size = dispatching.size;
            for (int i = 0; i < size; i++) {
                DensityDelegate pointerAwaiter = (DensityDelegate) elements[i];
                if (pointerEventPass == pointerAwaiter.pass) {
                    CancellableResume continuation = pointerAwaiter.continuation;
                    if (continuation != null) {
                        pointerAwaiter.continuation = null;
                        continuation.resumeWith(pointerEvent);
                    }
                }
            }
        } finally {
            // Runs even when a resume throws, so the next dispatch's addAll starts from an empty
            // list and never sees entries from an earlier snapshot.
            this.dispatchingAwaiters.clear();
        }
    }

    /**
     * Does nothing without a pending event or when none of its changes is pressed. For example,
     * changes [released, pressed] qualify, while [released, released] do not.
     */
    @Override
    public final void onPointerInputChanged() {
        PointerEventData pointerEvent = this.pendingEvent;
        if (pointerEvent == null) {
            return;
        }
        List changes = pointerEvent.changes;
        int size = changes.size();
        boolean anyPressed = false;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (((ChangeInfo) changes.get(i)).pressed) {
                anyPressed = true;
                break;
            } else {
                i++;
            }
        }
        if (!anyPressed) {
            return;
        }
        // replay every change as released so the awaiters see the gesture cancelled
        ArrayList cancelled = new ArrayList<>(changes.size());
        int size2 = changes.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ChangeInfo change = (ChangeInfo) changes.get(i2);
            long id = change.id;
            long position = change.position;
            long uptimeMillis = change.uptimeMillis;
            float pressure = change.pressure;
            boolean pressed = change.pressed;
            int type = change.type;
            cancelled.add(new ChangeInfo(id, uptimeMillis, position, false, pressure, uptimeMillis, position, pressed,
                    pressed, type, 0L, 1.0F, 0L));
        }
        // currentEvent is replaced before the dispatch, and the passes then run in the order
        // Initial, Main, Final.
        PointerEventData cancelEvent = new PointerEventData(cancelled, null);
        this.currentEvent = cancelEvent;
        dispatchToAwaiters(cancelEvent, LaunchPhase.Initial);
        dispatchToAwaiters(cancelEvent, LaunchPhase.Main);
        dispatchToAwaiters(cancelEvent, LaunchPhase.Final);
        // Cleared only after all three passes, so a second call does nothing until onPointerEvent
        // stores a new event.
        this.pendingEvent = null;
    }

    /**
     * Called once per pass. boundsSize is refreshed on every pass, but currentEvent only on the
     * Initial pass.
     */
    @Override
    public final void onPointerEvent(PointerEventData pointerEvent, LaunchPhase pointerEventPass, long bounds) {
        this.boundsSize = bounds;
        if (pointerEventPass == LaunchPhase.Initial) {
            this.currentEvent = pointerEvent;
        }
        // The coroutine is launched lazily, on the first event and on the first event after any
        // cancellation.
        if (this.pointerJob == null) {
            NodeScope scope = getCoroutineScope();
            PointerInputCoroutine coroutine = new PointerInputCoroutine(this, null);
            this.pointerJob = CoroutineLauncher.launch(scope, null, StartMode.UNDISPATCHED, coroutine, 1);
        }
        dispatchToAwaiters(pointerEvent, pointerEventPass);
        List changes = pointerEvent.changes;
        int size = changes.size();
        PointerEventData retainedEvent = pointerEvent;
        int i = 0;
        // the event is kept only while some change is not yet handled
        while (true) {
            // Example: changes [handled, unhandled] stop at index 1 and keep the event. All
            // handled, or an empty list, sets pendingEvent to null.
            if (i >= size) {
                retainedEvent = null;
                break;
            } else if (!ChangeCountUtil.isHandledChange((ChangeInfo) changes.get(i))) {
                break;
            } else {
                i++;
            }
        }
        this.pendingEvent = retainedEvent;
    }

    /**
     * Detach, reset and density change all cancel the coroutine, and the next onPointerEvent
     * launches a fresh one.
     */
    @Override
    public final void onDetach() {
        cancelPointerJob();
    }

    @Override
    public final void onReset() {
        cancelPointerJob();
    }

    @Override
    public final void onDensityChange() {
        cancelPointerJob();
    }

    /**
     * pointerJob is nulled after the cancel so onPointerEvent will relaunch. With no job the
     * method does nothing.
     */
    public final void cancelPointerJob() {
        CancellableJob job = this.pointerJob;
        if (job != null) {
            job.cancel(new PointerResetException("Pointer input was reset", (byte) 2));
            this.pointerJob = null;
        }
    }

    /**
     * Density and font scale are looked up from the layout node on each call rather than cached.
     */
    @Override
    public final float getDensity() {
        return NodeLookup.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return NodeLookup.requireLayoutNode(this).density.getFontScale();
    }

    /**
     * Registers an awaiter that holds a fresh cancellable continuation. It then starts block as a
     * coroutine whose receiver and completion are both that awaiter, and returns the
     * continuation's result to the suspending caller.
     */
    public final Object awaitPointerEvent(BinaryFunction block, CoroutineContinuation continuation) {
        CancellableResume cancellableContinuation = new CancellableResume(1, ListFactory.intercepted(continuation));
        cancellableContinuation.initCancellability();
        DensityDelegate pointerAwaiter = new DensityDelegate(this, cancellableContinuation);
        // The awaiter is added under the lock, so a concurrent dispatch snapshot either contains
        // it or does not.
        synchronized (this.lock) {
            this.awaiters.add(pointerAwaiter);
            new ResumeContinuation(ListFactory.intercepted(ListFactory.createCoroutineUnintercepted(pointerAwaiter, pointerAwaiter, block))).resumeWith(UnitValue.INSTANCE);
        }
        // The cancellation handler is attached only after registration, and it wraps this same
        // awaiter.
        cancellableContinuation.invokeOnCancellation(new AwaiterCancelHandler(pointerAwaiter, (byte) 7));
        return cancellableContinuation.getResult();
    }
}
