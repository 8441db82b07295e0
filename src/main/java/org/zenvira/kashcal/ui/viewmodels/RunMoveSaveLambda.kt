/*
 * Saves a pending event move once any previous save job has finished, then updates the move marker
 * and tells the user. On a non-SAVED outcome the move is removed and a message chosen by outcome
 * is shown. On success the move is marked SAVED, the view reloads, and the marker is cleared two
 * seconds later.
 */
package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.model.DisplayEvent

    class RunMoveSaveLambda(val previous: Job?, val viewModel: HomeViewModel, val saving: PendingMove) {
        suspend fun invoke(scope: CoroutineScope) {
            // Joining first means this write starts only after the earlier save completes, so move
            // writes run in launch order.
            if (previous != null) {
                previous.join()
            }
            val moveSaveOutcome: MoveSaveOutcome = viewModel.writeMove(saving)
            if (moveSaveOutcome != MoveSaveOutcome.SAVED) {
                viewModel.replaceMove(saving, null)
                // A blank title falls back to the untitled string in the messages.
                var text: String = saving.original.title
                if (text.isBlank()) {
                    text = viewModel.context.getString(R.string.event_untitled)
                }
                // Example: FAILED gives true; GONE gives true only when the original is a
                // DisplayEvent.Device; every other outcome gives false.
                val value: Boolean = if (moveSaveOutcome == MoveSaveOutcome.FAILED) true else if (moveSaveOutcome == MoveSaveOutcome.GONE) if (saving.original is DisplayEvent.Device) true else false else false
                if (moveSaveOutcome == MoveSaveOutcome.CHANGED) {
                    viewModel.showSnackbar(viewModel.context.getString(R.string.snackbar_move_changed_elsewhere, text))
                    return
                } else if (value) {
                    viewModel.showMoveFailed(saving, text)
                    return
                } else {
                    viewModel.showSnackbar(viewModel.context.getString(R.string.snackbar_move_failed, text))
                    return
                }
            }
            val copy: PendingMove = saving.copy(state = PendingMove.State.SAVED)
            viewModel.replaceMove(saving, copy)
            viewModel.reloadCurrentView()
            // Clears the saved marker after a short delay
            viewModel.viewModelScope.launch {
                delay(2000L)
                viewModel.replaceMove(copy, null)
            }
        }
    }
