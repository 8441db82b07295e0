/*
 * Collects the flow to completion, discarding every emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

private suspend fun Flow<*>.launchInCollect() {
  collect()
}
