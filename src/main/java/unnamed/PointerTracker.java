/*
 * Turns Android MotionEvents into MotionFrame snapshots of per-pointer samples, and keeps a stable
 * tracking id for each platform pointer id across events. buildMotionFrame is the entry point: it
 * resets on cancel, refreshes the id and marker maps through resetOnDeviceChange and
 * trackPointerDown, and builds samples with createPointerData, either one per pointer or a single
 * synthetic sample for two-finger-swipe and pinch gestures. It then drops lifted or vanished
 * pointers with prunePointers. The maps, the id counter and the gesture flags persist between
 * calls, so events must be fed in the order they arrive.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class PointerTracker {
    /**
     * Reused for every frame: it is cleared at the start of each build and handed to the
     * MotionFrame, so a frame's list changes when the next event is processed.
     */
    public final ArrayList pointerStates;
    /**
     * Pointer ids marked by mouse-tool downs and hover events; prunePointers keeps a marked
     * pointer's tracking id after it lifts.
     */
    public final SparseBooleanArray stylusPointers;
    public final PointerSampler pointerSampler;
    /**
     * Maps platform pointer id to tracking id; values come from nextTrackingId, which only grows,
     * so a tracking id is not handed out twice by one tracker.
     */
    public final SparseLongArray pointerIds;
    public long nextTrackingId;
    /**
     * Set on a DOWN that is a swipe/pinch gesture or comes from a mouse or touchpad with no
     * buttons held; cleared on UP, CANCEL and OUTSIDE.
     */
    public boolean stylusMode;
    public boolean stylusStream;
    /**
     * Packed screen position that replaces each raw position of the synthetic gesture sample while
     * a swipe or pinch stream is active.
     */
    public Event2 lastHoverPoint;
    public int lastToolType;
    public int lastSource;

    public PointerTracker() {
        this.pointerIds = new SparseLongArray();
        this.stylusPointers = new SparseBooleanArray();
        this.pointerStates = new ArrayList();
        this.pointerSampler = new PointerSampler(null);
        // -1 start values mean the first single-pointer event normally counts as a device change
        // in resetOnDeviceChange.
        this.lastToolType = -1;
        this.lastSource = -1;
    }

    public final void trackPointerDown(MotionEvent motionEvent) {
        PointerTracker pointerTracker = this;
        int action = motionEvent.getActionMasked();
        // Only ACTION_DOWN (0), ACTION_POINTER_DOWN (5) and ACTION_HOVER_ENTER (9) can add ids
        // here; every other action leaves the maps alone.
        if (action != 0 && action != 5) {
            if (action == 9) {
                int pointerId = motionEvent.getPointerId(0);
                // The hover-enter branch reads pointer index 0 only and does not mark the pointer,
                // which buildMotionFrame does afterwards.
                if (pointerTracker.pointerIds.indexOfKey(pointerId) < 0) {
                    pointerTracker.pointerIds.put(pointerId, pointerTracker.nextTrackingId++);
                }
            }
        } else {
            int actionIndex = motionEvent.getActionIndex();
            int pointerId = motionEvent.getPointerId(actionIndex);
            if (pointerTracker.pointerIds.indexOfKey(pointerId) < 0) {
                pointerTracker.pointerIds.put(pointerId, pointerTracker.nextTrackingId++);
                // Mouse-tool pointers are recorded in stylusPointers so that lifting them does not
                // drop their id.
                if (motionEvent.getToolType(actionIndex) == MotionEvent.TOOL_TYPE_MOUSE) {
                    pointerTracker.stylusPointers.put(pointerId, true);
                }
            }
        }
    }

    public final void resetOnDeviceChange(MotionEvent motionEvent) {
        // Multi-pointer events never reset; a change of tool type or source on a single pointer
        // wipes both maps, so the next down starts new tracking ids.
        if (motionEvent.getPointerCount() == 1) {
            int toolType = motionEvent.getToolType(0);
            int source = motionEvent.getSource();
            if (toolType != this.lastToolType || source != this.lastSource) {
                this.lastToolType = toolType;
                this.lastSource = source;
                this.stylusPointers.clear();
                this.pointerIds.clear();
            }
        }
    }

    public final MotionFrame buildMotionFrame(MotionEvent motionEvent, PositionMapper positionMapper) {
        int action = motionEvent.getActionMasked();
        // ACTION_CANCEL (3) and ACTION_OUTSIDE (4) clear all tracking state and yield no frame.
        if (action == 3 || action == 4) {
            this.pointerIds.clear();
            this.stylusPointers.clear();
            this.stylusMode = false;
            this.stylusStream = false;
            this.lastHoverPoint = null;
            return null;
        }
        this.resetOnDeviceChange(motionEvent);
        this.trackPointerDown(motionEvent);
        boolean isHoverAction = action == 9 || action == 7 || action == 10;
        boolean isScroll = action == 8;
        if (isHoverAction) {
            this.stylusPointers.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        // Index of the pointer going up: the action index for POINTER_UP, 0 for UP, and -1
        // (matching no pointer) for every other action.
        int upIndex = action == 6 ? motionEvent.getActionIndex() : (action == 1 ? 0 : -1);
        this.pointerStates.clear();
        if (motionEvent.getActionMasked() == 0) {
            // Classification 3 and 5 are the two-finger-swipe and pinch gestures, readable only on
            // API 34 and up; 8194 and 1048584 are the mouse and touchpad sources.
            boolean gesture = Build.VERSION.SDK_INT >= 34 && (motionEvent.getClassification() == 3 || motionEvent.getClassification() == 5);
            boolean fromMouse = motionEvent.getButtonState() == 0 && (motionEvent.isFromSource(8194) || motionEvent.isFromSource(1048584));
            if (gesture || fromMouse) {
                this.stylusMode = true;
            }
        }
        if (Build.VERSION.SDK_INT >= 34 && (motionEvent.getClassification() == 3 || motionEvent.getClassification() == 5)) {
            // A pinch reported with a single pointer yields no frame; it still prunes the maps,
            // and on UP clears the gesture state first.
            if (motionEvent.getClassification() == 5 && motionEvent.getPointerCount() == 1) {
                if (motionEvent.getActionMasked() == 1) {
                    this.stylusMode = false;
                    this.stylusStream = false;
                    this.lastHoverPoint = null;
                }
                this.prunePointers(motionEvent);
                return null;
            }
            this.stylusStream = true;
            if (motionEvent.getActionMasked() == 0) {
                // Example: raw point (10.0, 20.0) packs as 0x4120000041A00000, x bits in the high
                // half and y in the low half; the mask keeps y's bits from spilling into x.
                this.lastHoverPoint = new Event2(((long) Float.floatToRawIntBits(motionEvent.getRawX(0)) << 32) | ((long) Float.floatToRawIntBits(motionEvent.getRawY(0)) & 0xFFFFFFFFL));
            } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && motionEvent.getClassification() == 5 && motionEvent.getPointerCount() == 2) {
                // The second finger of a pinch moves the point to the midpoint: raw x 100 and 300
                // with y 50 and 150 give (200, 100).
                this.lastHoverPoint = new Event2(((long) Float.floatToRawIntBits((motionEvent.getRawX(0) + motionEvent.getRawX(1)) / 2.0f) << 32) | ((long) Float.floatToRawIntBits((motionEvent.getRawY(0) + motionEvent.getRawY(1)) / 2.0f) & 0xFFFFFFFFL));
            }
            // Gesture streams yield one sample for index 0, not pressed, positioned at
            // lastHoverPoint.
            this.pointerStates.add(this.createPointerData(positionMapper, motionEvent, this.lastHoverPoint, 0, false));
        } else {
            this.stylusStream = false;
            ArrayList states = this.pointerStates;
            int n = motionEvent.getPointerCount();
            for (int i = 0; i < n; ++i) {
                // A pointer counts as pressed unless the event is a hover, it is the one lifting,
                // or it is a scroll with no buttons held.
                boolean down = !isHoverAction && i != upIndex && (!isScroll || motionEvent.getButtonState() != 0);
                states.add(this.createPointerData(positionMapper, motionEvent, null, i, down));
            }
        }
        // UP ends the gesture after the samples are built, so the last samples still see the
        // stylus flags of the stream.
        if (motionEvent.getActionMasked() == 1) {
            this.stylusMode = false;
            this.stylusStream = false;
            this.lastHoverPoint = null;
        }
        // Pruning runs after the samples are built, so a lifting pointer still appears in this
        // frame with its tracking id.
        this.prunePointers(motionEvent);
        motionEvent.getEventTime();
        return new MotionFrame(this.pointerStates, motionEvent, (byte) 5);
    }

    public final PointerSample2 createPointerData(PositionMapper positionMapper, MotionEvent motionEvent, Event2 event2, int n, boolean isHover) {
        long pointerId;
        int id = motionEvent.getPointerId(n);
        // Pointers that reach here without an id, such as moves after a device-change reset, get a
        // new tracking id on the spot.
        int index = this.pointerIds.indexOfKey(id);
        if (index >= 0) {
            pointerId = this.pointerIds.valueAt(index);
        } else {
            pointerId = this.nextTrackingId;
            this.nextTrackingId = pointerId + 1L;
            this.pointerIds.put(id, pointerId);
        }
        float pressure = motionEvent.getPressure(n);
        // Window-relative x and y packed the same way, passed as the last constructor argument
        // next to the screen-based positions.
        long packedFloats = ((long) Float.floatToRawIntBits(motionEvent.getX(n)) << 32) | ((long) 0xFFFFFFFFL & Float.floatToRawIntBits(motionEvent.getY(n)));
        long packed;
        long localPosition;
        // Index 0 uses the event-level getRawX/getRawY; other indices use the per-pointer
        // overloads; a supplied event2 overrides both before mapping to local coordinates.
        if (n == 0) {
            packed = event2 != null ? event2.packedValue :
                    ((long) Float.floatToRawIntBits(motionEvent.getRawX()) << 32) | ((long) 0xFFFFFFFFL & Float.floatToRawIntBits(motionEvent.getRawY()));
            localPosition = positionMapper.screenToLocal(packed);
        } else {
            packed = (event2 != null) ? event2.packedValue :
                    ((long) Float.floatToRawIntBits(motionEvent.getRawX(n)) << 32) | ((long) 0xFFFFFFFFL & Float.floatToRawIntBits(motionEvent.getRawY(n)));
            localPosition = positionMapper.screenToLocal(packed);
        }
        int toolType = motionEvent.getToolType(n);
        // pointer type: 0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser
        int pointerType;
        switch (toolType) {
            default: {
                pointerType = 0;
                break;
            }
            case MotionEvent.TOOL_TYPE_FINGER: {
                pointerType = 2;
                // A finger from a mouse or touchpad source reports type 2, but stylusMode outside
                // a gesture stream turns it back into 1, as does any other source.
                if ((!motionEvent.isFromSource(8194) && !motionEvent.isFromSource(1048584)) || this.stylusMode && !this.stylusStream) {
                    pointerType = 1;
                }
                break;
            }
            case MotionEvent.TOOL_TYPE_STYLUS: {
                pointerType = 3;
                break;
            }
            case MotionEvent.TOOL_TYPE_MOUSE: {
                pointerType = 2;
                break;
            }
            case MotionEvent.TOOL_TYPE_ERASER: {
                pointerType = 4;
            }
        }
        ArrayList historical = new ArrayList<>(motionEvent.getHistorySize());
        int historySize = motionEvent.getHistorySize();
        int historyIndex = 0;
        long tilt;
        float scale;
        while (true) {
            // scale and tilt reset before the bound check, so values from the last historical
            // sample never carry over to the current sample below.
            tilt = 0L;
            scale = 1.0F;
            if (historyIndex >= historySize) {
                break;
            }
            float historicalX = motionEvent.getHistoricalX(n, historyIndex);
            float historicalY = motionEvent.getHistoricalY(n, historyIndex);
            // only finite samples are kept
            if (((Float.floatToRawIntBits(historicalX) & 0x7fffffff) < 0x7f800000) && ((Float.floatToRawIntBits(historicalY) & 0x7fffffff) < 0x7f800000)) {
                long historicalPosition = ((long) Float.floatToRawIntBits(historicalX) << 32) | (Float.floatToRawIntBits(historicalY) & 0xffffffffL);
                long historicalEventTime = motionEvent.getHistoricalEventTime(historyIndex);
                // Axes 50–52 are the gesture x offset, y offset and pinch scale factor; a
                // non-positive scale keeps the default 1.0.
                float scaleFactor = motionEvent.getHistoricalAxisValue(52, n, historyIndex);
                if (scaleFactor > 0.0f) {
                    scale = scaleFactor;
                }
                if (motionEvent.getClassification() == 3) {
                    float offsetX = motionEvent.getHistoricalAxisValue(50, n, historyIndex);
                    float offsetY = motionEvent.getHistoricalAxisValue(51, n, historyIndex);
                    tilt = ((long) Float.floatToRawIntBits(offsetX) << 32) | (Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                }
                historical.add(new HistoricalPointerInputData(historicalEventTime, historicalPosition, scale, tilt, historicalPosition));
            }
            historyIndex++;
        }
        long scrollDelta;
        if (motionEvent.getActionMasked() == 8) {
            float horizontal = motionEvent.getAxisValue(10);
            // Vertical scroll is negated, and adding 0.0f turns a -0.0 result into +0.0.
            float vertical = -motionEvent.getAxisValue(9) + 0.0f;
            scrollDelta = ((long) Float.floatToRawIntBits(horizontal) << 32) | (Float.floatToRawIntBits(vertical) & 0xffffffffL);
        } else {
            scrollDelta = 0L;
        }
        // For the current sample, scale is read only for pinch (5) and the offset only for
        // two-finger swipe (3), so other events send 1.0 and 0.
        if (motionEvent.getClassification() == 5) {
            float scaleFactor = motionEvent.getAxisValue(52, n);
            if (scaleFactor > 0.0f) {
                scale = scaleFactor;
            }
        }
        if (motionEvent.getClassification() == 3) {
            float offsetX = motionEvent.getAxisValue(50, n);
            float offsetY = motionEvent.getAxisValue(51, n);
            tilt = ((long) Float.floatToRawIntBits(offsetX) << 32) | (Float.floatToRawIntBits(offsetY) & 0xffffffffL);
        }
        boolean stylusPointer = this.stylusPointers.get(motionEvent.getPointerId(n), false);
        return new PointerSample2(pointerId, motionEvent.getEventTime(), packed, localPosition, isHover, pressure, pointerType, stylusPointer, historical, scrollDelta, scale, tilt, packedFloats);
    }

    public final void prunePointers(MotionEvent motionEvent) {
        PointerTracker pointerTracker = this;
        int action = motionEvent.getActionMasked();
        // On UP or POINTER_UP the lifting pointer's id is dropped unless it is marked in
        // stylusPointers.
        if (action == 1 || action == 6) {
            int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            if (!pointerTracker.stylusPointers.get(pointerId, false)) {
                pointerTracker.pointerIds.delete(pointerId);
                pointerTracker.stylusPointers.delete(pointerId);
            }
        }
        // Only when more ids are tracked than pointers exist: each id absent from the event is
        // removed, walking backwards so removeAt does not shift entries still to be visited.
        if (pointerTracker.pointerIds.size() > motionEvent.getPointerCount()) {
            int n = pointerTracker.pointerIds.size() - 1;
            while (-1 < n) {
                int keyAt = pointerTracker.pointerIds.keyAt(n);
                int pointerCount = motionEvent.getPointerCount();
                int i = 0;
                while (true) {
                    if (i < pointerCount) {
                        // A match moves on to the next tracked id; running past the last pointer
                        // without a match removes that id and its marker.
                        if (motionEvent.getPointerId(i) != keyAt) {
                            i++;
                            continue;
                        }
                    } else {
                        pointerTracker.pointerIds.removeAt(n);
                        pointerTracker.stylusPointers.delete(keyAt);
                    }
                    --n;
                    break;
                }
            }
        }
    }
}
