/*
 * Tracks a drag gesture through a small set of states and feeds a velocity tracker. onDragStart
 * creates the velocity tracker if needed, records a smoothed first position, may dispatch a
 * FlingChange and empties the delta window. onDragMove then handles drags larger than 2.0 along
 * the owner's axis: it records smoothed positions and dispatches averaged deltas as Inner events.
 * reset, resetDown and startCoasting point currentState at FlingingState, DownState and
 * CoastingState objects, each allocated once and then reused. The owner supplies the orientation
 * and receives every dispatched event.
 */
package unnamed;
import androidx.compose.foundation.gestures.Orientation;

public final class FlingGestureHandler implements GestureHandler {
    /**
     * Window of at most three PointerSample entries, kept in a GrowableArray; the mean of their
     * positions is what the velocity tracker receives.
     */
    public final AxisTracker xTracker;

    /**
     * Window of at most three packed drag amounts, kept in a LongRingBuffer; their mean is
     * dispatched on each accepted move.
     */
    public final AxisTracker yTracker;

    public final GestureOwner owner;

    /**
     * Created lazily by onDragStart; onDragMove reads it through requireVelocityTracker, so a move
     * before any start reaches that method's error path.
     */
    public VelocityTrackerImpl velocityTracker;

    /**
     * Holds one of the reusable state objects below, or null before the first reset, resetDown or
     * startCoasting; debugState reports on it.
     */
    public GestureState currentState;

    /**
     * Each state object is allocated on first use and reused afterwards, so a state switch
     * overwrites its fields instead of allocating.
     */
    public DownState downState;

    public CoastingState coastingState;

    public FlingingState flingingState;

    public PressedState pressedState;

    /**
     * Created by reset with the owner's orientation; later reset calls update its orientation and
     * offset.
     */
    public FlingDecay decayAnimation;

    public FlingGestureHandler(GestureOwner gestureOwner) {
        this.owner = gestureOwner;
        // Both windows start empty with their write index at 0.
        AxisTracker positionTracker = new AxisTracker((byte) 2);
        positionTracker.buffer = new GrowableArray();
        this.xTracker = positionTracker;
        AxisTracker deltaTracker = new AxisTracker((byte) 4);
        deltaTracker.buffer = new LongRingBuffer();
        this.yTracker = deltaTracker;
    }

    /**
     * Enters the flinging state with the given pointer and deadline. Bit 4 of defaults forces
     * decayOffset to 0: defaults = 4 drops a passed offset, while defaults = 0 keeps it. The first
     * call creates the decay object with the owner's orientation; later calls reuse it, retarget
     * it to the current orientation and set the offset.
     */
    public static void reset(FlingGestureHandler flingGestureHandler, PointerSample pointerSample, long deadline, long decayOffset, int defaults) {
        GestureState coastingState;
        if ((defaults & 4) != 0) {
            decayOffset = 0;
        }
        GestureOwner gestureOwner = flingGestureHandler.owner;
        FlingingState flightState = flingGestureHandler.flingingState;
        if (flightState == null) {
            flightState = new FlingingState();
            flightState.pointer = null;
            flightState.deadline = Long.MAX_VALUE;
            flightState.consumed = false;
            flingGestureHandler.flingingState = flightState;
        }
        flightState.pointer = pointerSample;
        flightState.deadline = deadline;
        FlingDecay flingDecay = flingGestureHandler.decayAnimation;
        Orientation orientation = gestureOwner.orientation;
        if (flingDecay == null) {
            flingGestureHandler.decayAnimation = new FlingDecay(orientation, 2);
        } else {
            flingDecay.orientation = orientation;
            flingDecay.offset = decayOffset;
        }
        // consumed is cleared on every entry, including when an existing state object is reused.
        flightState.consumed = false;
        coastingState = flightState;
        flingGestureHandler.currentState = coastingState;
    }

    @Override // unnamed.GestureHandler

    public final String debugState() {
        // A DownState awaiting slop, a FlingingState or a CoastingState gives waiting, and a
        // PressedState gives recognized. A DownState not awaiting slop, a null state or any other
        // state gives idle.
        GestureState state = this.currentState;
        if (state instanceof DownState) {
            if (!((DownState) state).awaitingSlop) {
                return "idle";
            }
        } else if (!(state instanceof FlingingState) && !(state instanceof CoastingState)) {
            return state instanceof PressedState ? "recognized" : "idle";
        }
        return "waiting";
    }

    @Override // unnamed.GestureHandler

    public final Orientation orientation() {
        return this.owner.orientation;
    }

    /**
     * Returns to a fresh down state with status NotInitialized and both flags false, reusing the
     * DownState object after its first allocation.
     */
    public final void resetDown() {
        DownState downState = this.downState;
        DownStatus notInitialized = DownStatus.NotInitialized;
        if (downState == null) {
            downState = new DownState();
            downState.status = notInitialized;
            downState.pointerDown = false;
            downState.awaitingSlop = false;
            this.downState = downState;
        }
        downState.status = notInitialized;
        downState.pointerDown = false;
        downState.awaitingSlop = false;
        this.currentState = downState;
    }

    /**
     * Switches to the coasting state and zeroes the offset of the decay object passed in, which
     * need not be decayAnimation.
     */
    public final void startCoasting(PointerSample pointerSample, long deadline, FlingDecay flingDecay) {
        CoastingState coastingState = this.coastingState;
        if (coastingState == null) {
            coastingState = new CoastingState();
            coastingState.pointer = null;
            coastingState.deadline = Long.MAX_VALUE;
            this.coastingState = coastingState;
        }
        coastingState.pointer = pointerSample;
        coastingState.deadline = deadline;
        flingDecay.offset = 0L;
        this.currentState = coastingState;
    }

    /**
     * Returns the tracker created by onDragStart; otherwise it reports through
     * CoroutineErrors.error and returns null if that call returns.
     */
    public final VelocityTrackerImpl requireVelocityTracker() {
        VelocityTrackerImpl tracker = this.velocityTracker;
        if (tracker != null) {
            return tracker;
        }
        CoroutineErrors.error("Velocity Tracker not initialized.");
        return null;
    }

    /**
     * Smooths the pointer position over the last three samples for the velocity tracker, and
     * dispatches the mean of the last three drag amounts as an Inner event; a move at or below the
     * threshold changes nothing.
     */
    public final void onDragMove(PointerSample pointerSample, PointerIdentity pointerIdentity, long dragAmount) {
        long position = pointerSample.position;
        GestureOwner gestureOwner = this.owner;
        Orientation orientation = gestureOwner.orientation;
        ScrollStartHandler scrollStartHandler = ComposeModifierHelpers.DefaultOnScrollStart;
        // A drag amount packs two floats, x in the high 32 bits and y in the low 32 bits. Only the
        // component on the owner's axis is compared with 2.0, so a vertical drag of (5, 1.5) is
        // ignored while (1, 3) passes.
        if (Math.abs(Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? dragAmount & 4294967295L : dragAmount >> 32))) > 2.0f) {
            VelocityTrackerImpl velocityTrackerImpl = requireVelocityTracker();
            Orientation orientation2 = gestureOwner.orientation;
            AxisTracker axisTracker = this.xTracker;
            GrowableArray growableArray = (GrowableArray) axisTracker.buffer;
            // The raw position is the default and is used as is when the sample is kept out of the
            // window.
            float averageX = Float.intBitsToFloat((int) (position >> 32));
            float averageY = Float.intBitsToFloat((int) (position & 4294967295L));
            // A flexible-only sample empties the window and restarts its index. Neither
            // flexible-only nor fixed-only samples are added, so the raw position is used for
            // them.
            if (CommonUtils.isFlexibleOnly(pointerSample)) {
                axisTracker.index = 0;
                growableArray.clear();
            }
            if (!CommonUtils.isFixedOnly(pointerSample) && !CommonUtils.isFlexibleOnly(pointerSample)) {
                // Samples are appended until three entries exist. After that the slot at index is
                // overwritten and index wraps from 3 to 0, so the fourth sample replaces the first
                // and the fifth replaces the second.
                if (growableArray.size == 3) {
                    int index = axisTracker.index;
                    axisTracker.index = index + 1;
                    growableArray.set(index, pointerSample);
                } else {
                    growableArray.add(pointerSample);
                }
                if (axisTracker.index == 3) {
                    axisTracker.index = 0;
                }
                Object[] items = growableArray.items;
                int count = growableArray.size;
                float sumX = 0.0f;
                // The window holds at least one sample here, so the divisor is never zero; x
                // values 1, 2 and 6, for example, average to 3.
                for (int k = 0; k < count; k++) {
                    sumX += Float.intBitsToFloat((int) (((PointerSample) items[k]).position >> 32));
                }
                int count2 = growableArray.size;
                averageX = sumX / count2;
                Object[] items2 = growableArray.items;
                float sumY = 0.0f;
                for (int k = 0; k < count2; k++) {
                    sumY += Float.intBitsToFloat((int) (((PointerSample) items2[k]).position & 4294967295L));
                }
                averageY = sumY / growableArray.size;
            }
            long smoothed = ((long) Float.floatToRawIntBits(averageX) << 32) | (Float.floatToRawIntBits(averageY) & 4294967295L);
            // Axis 1 keeps the x component and axis 2 the y component, which is moved onto the
            // owner's axis with the other component zeroed: smoothed (10, 20) with axis 2 and
            // Horizontal becomes (20, 0).
            if (orientation2 != null) {
                int axis = pointerIdentity.axis;
                // Any other axis value leaves the position unprojected.
                if (axis == 1 || axis == 2) {
                    float component = axis == 1 ? Float.intBitsToFloat((int) (smoothed >> 32)) : Float.intBitsToFloat((int) (smoothed & 4294967295L));
                    smoothed = orientation2 == Orientation.Horizontal
                            ? ((long) Float.floatToRawIntBits(component) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L)
                            : ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(component) & 4294967295L);
                }
            }
            ((PointerVelocityTracker) velocityTrackerImpl.tracker).addPosition(pointerSample.uptime, smoothed);
            AxisTracker axisTracker2 = this.yTracker;
            LongRingBuffer longRingBuffer = (LongRingBuffer) axisTracker2.buffer;
            // The delta window uses the same three-slot overwrite and wrap, but every accepted
            // move is added to it, with no sample filtering.
            if (longRingBuffer.size == 3) {
                int index = axisTracker2.index;
                axisTracker2.index = index + 1;
                longRingBuffer.set(index, dragAmount);
            } else {
                longRingBuffer.add(dragAmount);
            }
            if (axisTracker2.index == 3) {
                axisTracker2.index = 0;
            }
            long[] values = longRingBuffer.values;
            int count = longRingBuffer.size;
            float sumX = 0.0f;
            for (int k = 0; k < count; k++) {
                sumX += Float.intBitsToFloat((int) (values[k] >> 32));
            }
            int count2 = longRingBuffer.size;
            float averageDeltaX = sumX / count2;
            long[] values2 = longRingBuffer.values;
            float sumY = 0.0f;
            for (int k = 0; k < count2; k++) {
                sumY += Float.intBitsToFloat((int) (values2[k] & 4294967295L));
            }
            float averageDeltaY = sumY / longRingBuffer.size;
            long averagedDelta = ((long) Float.floatToRawIntBits(averageDeltaX) << 32) | (Float.floatToRawIntBits(averageDeltaY) & 4294967295L);
            // The owner receives the averaged delta, not the raw dragAmount.
            gestureOwner.dispatch(new Inner(averagedDelta, true));
        }
    }

    /**
     * Starts a drag: records the first smoothed position for the velocity tracker, dispatches the
     * start delta when allowed and empties the delta window. The position window is kept unless
     * the sample is flexible-only.
     */
    public final void onDragStart(PointerSample pointerSample, PointerSample pointerSample2, PointerIdentity pointerIdentity, long offset) {
        if (this.velocityTracker == null) {
            // The tracker is created once and reused by later drags.
            this.velocityTracker = new VelocityTrackerImpl((byte) 6);
        }
        VelocityTrackerImpl velocityTrackerImpl = requireVelocityTracker();
        GestureOwner gestureOwner = this.owner;
        Orientation orientation = gestureOwner.orientation;
        AxisTracker axisTracker = this.xTracker;
        GrowableArray growableArray = (GrowableArray) axisTracker.buffer;
        float averageX = Float.intBitsToFloat((int) (pointerSample.position >> 32));
        float averageY = Float.intBitsToFloat((int) (pointerSample.position & 4294967295L));
        if (CommonUtils.isFlexibleOnly(pointerSample)) {
            axisTracker.index = 0;
            growableArray.clear();
        }
        if (!CommonUtils.isFixedOnly(pointerSample) && !CommonUtils.isFlexibleOnly(pointerSample)) {
            if (growableArray.size == 3) {
                int index = axisTracker.index;
                axisTracker.index = index + 1;
                growableArray.set(index, pointerSample);
            } else {
                growableArray.add(pointerSample);
            }
            if (axisTracker.index == 3) {
                axisTracker.index = 0;
            }
            Object[] items = growableArray.items;
            int count = growableArray.size;
            float sumX = 0.0f;
            for (int k = 0; k < count; k++) {
                sumX += Float.intBitsToFloat((int) (((PointerSample) items[k]).position >> 32));
            }
            int count2 = growableArray.size;
            float meanX = sumX / count2;
            Object[] items2 = growableArray.items;
            float sumY = 0.0f;
            for (int k = 0; k < count2; k++) {
                sumY += Float.intBitsToFloat((int) (((PointerSample) items2[k]).position & 4294967295L));
            }
            float meanY = sumY / growableArray.size;
            averageX = meanX;
            averageY = meanY;
        }
        long smoothed = ((long) Float.floatToRawIntBits(averageX) << 32) | (Float.floatToRawIntBits(averageY) & 4294967295L);
        if (orientation != null) {
            int axis = pointerIdentity.axis;
            // Any other axis value leaves the position unprojected.
            if (axis == 1 || axis == 2) {
                float component = axis == 1 ? Float.intBitsToFloat((int) (smoothed >> 32)) : Float.intBitsToFloat((int) (smoothed & 4294967295L));
                smoothed = orientation == Orientation.Horizontal
                        ? ((long) Float.floatToRawIntBits(component) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L)
                        : ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(component) & 4294967295L);
            }
        }
        ((PointerVelocityTracker) velocityTrackerImpl.tracker).addPosition(pointerSample.uptime, smoothed);
        // The start delta comes from the second sample, not the one fed to the tracker. A
        // FlingChange is dispatched only when the owner's startPredicate returns true for the
        // DragRequest.
        long startDelta = Event2.minus(CommonUtils.resolveBaseSize(pointerSample2, gestureOwner.orientation, pointerIdentity), offset);
        if (((Boolean) gestureOwner.startPredicate.invoke(new DragRequest(1))).booleanValue()) {
            gestureOwner.dispatch(new FlingChange(startDelta));
        }
        // Only the delta window is emptied, by zeroing its size and index. Old values stay in the
        // array but are ignored, because the sums read just size entries.
        AxisTracker axisTracker2 = this.yTracker;
        axisTracker2.index = 0;
        ((LongRingBuffer) axisTracker2.buffer).size = 0;
    }
}
