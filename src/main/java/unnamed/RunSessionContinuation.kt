/*
 * Reacts to one recomposer state: shutdown cancels the launch scope, and idle reruns the session
 * unless nothing recomposed since the last check and the UI is already ready.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Recomposer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun VirtualTimeScheduler.RunSession(
  state: Recomposer.State,
  session: SdkRunner,
  recomposer: Recomposer,
  lastRecomposeCount: Ref.LongRef,
  uiReady: MutableStateFlow<Boolean>,
  context: Context,
  root: TestScopeHost,
  timeouts: TimeoutConfig,
  launchScope: CoroutineScope,
) {
  when (state) {
    Recomposer.State.ShutDown -> launchScope.cancel()

    Recomposer.State.Idle -> {
      // The count is recorded on both paths, so the next Idle compares against this pass.
      if (
        recomposer.changeCount <= lastRecomposeCount.element &&
        uiReady.value
      ) {
        lastRecomposeCount.element = recomposer.changeCount
        return
      }

      val rendered = session.run(context, root.copy() as TestScopeHost)
      // Readiness is emitted and the ready timeout advanced only on the first rendered run.
      if (!uiReady.value && rendered) {
        uiReady.emit(true)
        advance(timeouts.readyTimeout)
      }

      lastRecomposeCount.element = recomposer.changeCount
    }

    else -> Unit
  }
}
