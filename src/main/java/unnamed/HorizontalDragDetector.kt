/*
 * Runs one horizontal drag: waits for a press and horizontal movement past touch slop, then
 * reports start, each horizontal delta, and end or cancel.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

  private suspend fun AwaitPointerEventScope.detectHorizontalDrag(
    onDragStart: (Offset) -> Unit,
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
  ) {
    // Downs already consumed elsewhere still start detection.
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = 0f
    // Null means lift or consumption before slop; then no callback fires.
    val drag = awaitHorizontalPointerSlopOrCancellation(down.id, down.type) { change, over ->
      change.consume()
      overSlop = over
    } ?: return

    onDragStart(drag.position)
    onHorizontalDrag(drag, overSlop)
    // horizontalDrag returns false when the drag is cancelled, routing to onDragCancel.
    if (horizontalDrag(drag.id) { change ->
        onHorizontalDrag(change, change.positionChange().x)
        change.consume()
      }
    ) {
      onDragEnd()
    } else {
      onDragCancel()
    }
  }
