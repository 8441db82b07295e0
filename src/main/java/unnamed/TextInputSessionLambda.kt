/*
 * Runs a text input session on the session's view. It wraps the view in a DrawState, lets an
 * optional callback initialize that state, and publishes it as the owner's current request while
 * input runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun TextInputSessionLambda(
    scope: CoroutineScope,
    session: InputSessionScope,
    initializeRequest: ((DrawState) -> Unit)?,
    owner: TextInputModifierNode,
    node: LayoutNodeRef
) {
    // This cast throws if the session is not a ViewInputSession.
    val adapter = session as ViewInputSession
    val view = adapter.view
    val inputController = ViewInputController(view)
    val state = DrawState(view, ServiceProvider(node), inputController)


    if (DebugFlags.enabled) {
        scope.launch(block = ShowKeyboardCoroutine(owner, inputController, null))
    }

    if (initializeRequest != null) {
        initializeRequest(state)
    }

    owner.currentRequest = state

    try {
        adapter.startInput(state)
        // never returns normally
    } finally {
        // The finally block clears the request on every exit, including cancellation or failure of
        // startInput.
        owner.currentRequest = null
    }
}
