/*
 * Pointer input handler for a Scrollable: each invocation opens a coroutine scope and runs one of
 * two lambdas in it, both given the pointer input node and the scrollable. Variant 0 uses
 * PointerStateLambda and any other value uses PointerTrackingLambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final byte variant;
    public final Scrollable scrollable;

    public PointerInputHandler(Scrollable scrollable, byte variant) {
        this.variant = variant;
        this.scrollable = scrollable;
    }

    @Override
    public final Object invoke(PointerInputNode pointerInputNode, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object outcome = JobUtils.coroutineScope(new PointerStateLambda(pointerInputNode, this.scrollable, null), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the scope suspended, the COROUTINE_SUSPENDED marker is returned unchanged so
                // the caller suspends as well; otherwise the scope's result is dropped and Unit is
                // returned.
                if (outcome == coroutineSingletons) {
                    return outcome;
                }
                break;
            default:
                Object outcome2 = JobUtils.coroutineScope(new PointerTrackingLambda(pointerInputNode, this.scrollable, null), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (outcome2 == coroutineSingletons2) {
                    return outcome2;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
