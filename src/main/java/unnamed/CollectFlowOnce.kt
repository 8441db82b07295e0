/*
 * Sets hasInteracted true on every scrollableState emission, including the current value
 * snapshotFlow emits first.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectFlowOnce(viewModel: StateWatcher) {
  snapshotFlow { viewModel.scrollableState }.collect {
    viewModel.hasInteracted = true
  }
}
