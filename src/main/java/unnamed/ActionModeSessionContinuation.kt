/*
 * Shows a floating action mode for a session, suspends until its completion signal resolves, then
 * tears the mode down; the finally block also runs if the wait is cancelled.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode

private suspend inline fun ActionModeSession.runSession(dataProvider: MeasureRequest) {
    val completionSignal = ActionModeCompletion()
    var wrappedCallback = ActionModeCallback(
        completionSignal,
        ActionModeListener(this, dataProvider, 0),
        ActionModeListener(this, dataProvider, 1),
        view,
    )
    // A non-null result from the session's callback hook replaces the default wrapped callback.
    callback?.invoke(wrappedCallback)?.let { wrappedCallback = it }
    // The action mode must be started on the view's own thread.
    if (Looper.myLooper() != view.handler?.looper) {
        view.post(showRunnable ?: ActionModeStarter(this, wrappedCallback, completionSignal, 0).also { showRunnable = it })
    } else {
        // If the view refuses to start a mode, the function returns before awaiting, so no cleanup
        // runs.
        val mode = view.startActionMode(ActionModeCallbackWrapper(wrappedCallback), ActionMode.TYPE_FLOATING) ?: return
        actionMode = mode
    }
    try {
        completionSignal.result.await()
    } finally {
        closeListener.onClose()

        if (Looper.myLooper() != view.handler?.looper) {
            view.post(hideRunnable ?: DeferredAction(this, 3).also { hideRunnable = it })
        } else {
            actionMode?.finish()
        }
        showRunnable?.let { view.removeCallbacks(it) }
        actionMode = null
    }
}
