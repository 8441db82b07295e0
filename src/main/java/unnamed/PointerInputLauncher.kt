/*
 * Starts two coroutines, one passing pointer input to the drag observer and one to the event
 * manager; UNDISPATCHED runs each at once until it first suspends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchPointerInput(
    pointerInputScope: PointerHandlerScope,
    observer: DragObserver,
    manager: PointerEventManager,
) {
    launch(start = CoroutineStart.UNDISPATCHED) {
        observePointerInput(pointerInputScope, observer)
    }
    launch(start = CoroutineStart.UNDISPATCHED) {
        handleManagerInput(pointerInputScope, manager)
    }
}
