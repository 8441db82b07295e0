/*
 * Follows one pressed pointer from its first down until all pointers are released, keeping its id
 * and position in the tracker.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastFirstOrNull

private suspend fun AwaitPointerEventScope.trackPointer(tracker: PointerTracker) {
    val down = awaitFirstDown(requireUnconsumed = false)
    tracker.pointerId = down.id
    tracker.position = down.position
    while (true) {
      // Only pressed changes count, so a lifted pointer is replaced by one still down.
      val pressed = awaitPointerEvent().changes.fastFilter { it.pressed }
      // Keep following the same pointer, else switch to any pointer still down
      val change = pressed.fastFirstOrNull { it.id == tracker.pointerId } ?: pressed.firstOrNull()
      if (change != null) {
        tracker.pointerId = change.id
        tracker.position = change.position
      }
      // Nothing pressed: id becomes PointerId(-1L), position keeps its last value.
      if (pressed.isEmpty()) {
        tracker.pointerId = PointerId(-1L)
        return
      }
    }
  }
