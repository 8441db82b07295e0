/*
 * Acts only when the selection is not collapsed, the receiver has focus and the gesture is not a
 * DragHandle. It keeps the StyledText from ChangeCountUtil.prefixOf, builds a filter from the
 * text's end and start, and sets a selection mapped from a start-to-start range. It then switches
 * the mode to None and marks the state holder dirty.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.textSelectionContinuation(receiver: PointerEventManager)
{
    var selection: StyledText? = null
    val stateHolder = receiver.textState()
    if (!stateHolder.selection.collapsed && receiver.hasFocus()) {
        val gesture = receiver.gesture
        if (gesture !is DragHandle) {
            selection = ChangeCountUtil.prefixOf(stateHolder)
            val filter = FilterInputBuilder(ChangeCountUtil.endOf(stateHolder, stateHolder.value.text.length))
            filter.add(ChangeCountUtil.startOf(stateHolder, stateHolder.value.text.length))
            val mapped = filter.build()
            val start = stateHolder.selection.getStart()
            val mapped2 = PointerEventManager.selectionFor(mapped, ChangeCountUtil.rangeOf(start, start))
            receiver.onSelectionChange(mapped2)
            receiver.setMode(i32.None)
            receiver.stateHolder.dirty = true
        }
    }


    // selection is non-null only if the branch above ran, so the listener hears only about an
    // actual change.
    if (selection != null) {
        val onSelectionChanged = receiver.listener
        if (onSelectionChanged != null) {
            (onSelectionChanged as SelectionListener).onSelection(TextSelectionEvents.toEvent(selection))
        }
    }
}
