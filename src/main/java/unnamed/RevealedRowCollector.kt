/*
 * Watches the list's scrolling flag and, for each value it emits, resets the revealed row's
 * overlap count and item key. When scrolling starts, it also dismisses the row under the finger.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import org.zenvira.kashcal.ui.components.RevealedRow

class RevealedRowCollector(
    private val listState: LazyListState,
    private val revealed: RevealedRow,
) {
    suspend operator fun invoke() {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            revealed.consecutiveOverlap = 0
            revealed.itemKey = null
            if (scrolling) revealed.dismissRowUnderFinger()
        }
    }
}
