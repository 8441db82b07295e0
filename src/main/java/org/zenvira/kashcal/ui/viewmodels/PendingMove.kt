package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.model.DisplayEvent

/**
 * A drag move that was released and is waiting before its write commits.
 */
data class PendingMove(
    val original: DisplayEvent,
    val shown: DisplayEvent,
    val scope: EditScope,
    val newStartTs: Long,
    val newEndTs: Long,
    /** Identifies the snackbar that belongs to this move. */
    val snackbarId: Long,
    val state: State = State.PENDING
) {
    /** Progress of the move from pending through saved. */
    enum class State { PENDING, HELD, SAVING, SAVED }
}
