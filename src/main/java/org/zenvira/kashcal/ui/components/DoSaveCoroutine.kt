/*
 * Runs one save attempt in a coroutine on the given scope. It marks the form as saving, picks one
 * of three save callbacks, and then either gives haptic feedback and dismisses or writes an error
 * message back into the form state. State is read and written through the shared MutableState, so
 * the sheet sees isSaving and error change.
 */
package org.zenvira.kashcal.ui.components

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the form: attendee reminders for read-only events, device events through
 * [onSaveDeviceEvent], everything else through [onSave]. Dismisses on success and
 * shows the error in the form state on failure.
 */
internal fun doSave(
    scope: CoroutineScope,
    isReadOnly: Boolean,
    onSaveAttendeeReminders: (suspend (List<Int>) -> Result<Unit>)?,
    onSaveDeviceEvent: (suspend (EventFormState) -> Result<Unit>)?,
    onSave: suspend (EventFormState) -> Result<Unit>,
    stateDelegate: MutableState<EventFormState>,
    hapticFeedback: HapticFeedback,
    onDismiss: () -> Unit,
) {
    var state by stateDelegate
    scope.launch {
        // Clearing error here removes the message left by an earlier failed attempt before this
        // one starts.
        state = state.copy(isSaving = true, error = null)
        try {
            // The branches are checked in order: a read-only event with an attendee callback saves
            // only its reminders, even on a device calendar, and a missing callback falls through
            // to the next branch.
            val result = if (isReadOnly && onSaveAttendeeReminders != null) {
                onSaveAttendeeReminders(state.reminders)
            } else if (state.isDeviceCalendar && onSaveDeviceEvent != null) {
                onSaveDeviceEvent(state)
            } else {
                onSave(state)
            }
            val error = result.exceptionOrNull()
            if (error == null) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onDismiss()
            } else {
                Log.e("EventFormSheet", "Error saving event", error)
                state = state.copy(isSaving = false, error = "Failed to save: ${error.message}")
            }
        } catch (e: Exception) {
            // A thrown exception ends the same way as a failed Result: isSaving is cleared and the
            // error reads "Failed to save: " followed by the exception message.
            Log.e("EventFormSheet", "Error saving event", e)
            state = state.copy(isSaving = false, error = "Failed to save: ${e.message}")
        }
    }
}
