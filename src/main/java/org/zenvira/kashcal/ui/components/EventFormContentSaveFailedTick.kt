package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * Side-effect: when the parent reports a failed save (scopeSaveFailedTick > 0)
 * while the form is still saving, clear isSaving so the user can try again.
 */
@Composable
internal fun eventFormContentSaveFailedTick(stateDelegate: MutableState<EventFormState>, scopeSaveFailedTick: Int) {
    var state by stateDelegate
    // The effect reruns only when the tick changes, so each new failure has to bump it.
    LaunchedEffect(scopeSaveFailedTick) {
        // A zero tick means no failure has been reported yet, so isSaving is left alone.
        if (state.isSaving && scopeSaveFailedTick > 0) {
            state = state.copy(isSaving = false)
        }
    }
}
