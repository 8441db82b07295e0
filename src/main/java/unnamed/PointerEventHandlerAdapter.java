/*
 * Adapts a pointer-input callback whose behaviour depends on `kind` and two stored objects. Kind 0
 * runs a scoped coroutine block over a gesture state and a pointer event manager. Any other kind
 * waits for gestures on a target with callbacks. Both branches follow the suspend-function rule:
 * they pass back the `COROUTINE_SUSPENDED` marker when the call suspends, and otherwise return
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerEventHandlerAdapter implements PointerInputEventHandler {
    public final byte kind;
    /**
     * Cast in `invoke` to `GestureState` for kind 0, or to `GestureTarget` for other kinds.
     */
    public final Object first;
    /**
     * Cast in `invoke` to `PointerEventManager` for kind 0, or to `GestureCallbacks` for other
     * kinds.
     */
    public final Object second;

    public PointerEventHandlerAdapter(Object first2, Object second2, byte kind2) {
        this.kind = kind2;
        this.first = first2;
        this.second = second2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        byte b = this.kind;
        Object obj = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object t = this.second;
        Object t2 = this.first;
        switch (b) {
            case 0:
                Object y = ReceiverGuard.coroutineScope(new PointerScopeLambda(pointerInputScope, (GestureState) t2, (PointerEventManager) t, null), continuation);
                // Passing the marker back lets the caller resume later. Any other result of the
                // completed block is replaced by Unit.
                return y == coroutineSingletons ? y : obj;
            default:
                Object j = EmptyStateContent.awaitGestures(pointerInputScope, new GestureHandlerLambda((GestureTarget) t2, (GestureCallbacks) t, null), continuation);
                return j == coroutineSingletons ? j : obj;
        }
    }
}
