package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls [listState] back to the first item.
 */
class ListScrollContinuation(private val listState: AgendaListState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Target index 0 is the first item.
        listState.scrollToItem(0)
    }
}
