/*
 * Drag gesture node that routes drag deltas to eventSink and runs the start and stop callbacks in
 * coroutines. runDrag wraps the gesture scope in an OrientationDeltaCollector for the current
 * orientation and lets eventSink drive the drag. onDragStarted and onDragStopped launch their
 * coroutines only while the node is attached and the callbacks differ from the default handlers.
 * startDragImmediately reports enabled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.gestures.Orientation;

public final class DraggableNode extends ScrollBarHolderBase {
    public DragStateHolder eventSink;
    public boolean enabled;
    public ThreeArgLambda startSide;
    public ThreeArgLambda endSide;
    public boolean isEdgeEnabled;

    @Override
    public final Object runDrag(ElderlyOwner elderlyOwner, Continuation continuation) {
        Orientation orientation = this.orientation;
        if (orientation != null) {
            Object result = this.eventSink.drag(new OrientationDeltaCollector(elderlyOwner, this, orientation, null), continuation);
            // A suspended drag returns the suspension marker so the caller resumes later; a null
            // orientation skips the drag and returns Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onDragStarted(long startPosition) {
        // UNDISPATCHED starts the coroutine on the current thread and runs it up to its first
        // suspension before launch returns.
        if (this.isAttached && !BlendModeMapper.areEqual(this.startSide, ComposeModifierHelpers.DefaultOnScrollStart)) {
            CoroutineLauncher.launch(coroutineScope(), null, CoroutineStart.UNDISPATCHED, new DragStartCoroutine(this, startPosition, null), 1);
        }
    }

    @Override
    public final void onDragStopped(DragStopEvent stopEvent) {
        if (this.isAttached && !BlendModeMapper.areEqual(this.endSide, ComposeModifierHelpers.DefaultOnScrollEnd)) {
            Orientation orientation = this.orientation;
            // Without an orientation, the stop coroutine is not launched even when a custom end
            // callback is set.
            if (orientation != null) {
                CoroutineLauncher.launch(coroutineScope(), null, CoroutineStart.UNDISPATCHED, new DragScrollCoroutine(this, stopEvent, orientation, null), 1);
            }
        }
    }

    @Override
    public final boolean startDragImmediately() {
        return this.enabled;
    }

    public DraggableNode(Callback callback, boolean enabled, InteractionSource2 interactionSource2, Orientation orientation) {
        super(callback, enabled, interactionSource2, orientation);
    }
}
