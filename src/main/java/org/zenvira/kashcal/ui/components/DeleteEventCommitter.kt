/*
 * Deletes the event being edited through one of two delete callbacks, preferring the device
 * handler and falling back to the room handler. It sets isDeleting on the shared form state first.
 * Success only calls onDismiss. A failed Result or a thrown exception logs the error, clears
 * isDeleting, stores a message and hides the confirmation.
 */
package org.zenvira.kashcal.ui.components

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda launched by commitDelete.
 * Deletes a device calendar event or room event, then dismisses the form sheet.
 */
internal class DeleteEventCommitter(
    private val canDeleteDevice: Boolean,
    private val onDeleteDeviceEvent: (suspend (EventFormState) -> Result<Unit>)?,
    private val canDeleteRoom: Boolean,
    private val eventId: Long?,
    private val onDelete: (suspend (Long, Long?) -> Result<Unit>)?,
    private val state: MutableState<EventFormState>,
    private val onDismiss: () -> Unit,
    private val showDeleteConfirmation: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // isDeleting stays true on success, because only the failure paths reset it.
        state.value = state.value.copy(isDeleting = true)

        try {
            val result = when {
                // If canDeleteDevice is true, onDeleteDeviceEvent must be non-null, or !! throws
                // and the generic catch reports the failure.
                canDeleteDevice && state.value.editingDeviceEventId != null ->
                    onDeleteDeviceEvent!!(state.value)
                // The occurrence timestamp may be null and is passed along with the event id.
                canDeleteRoom && eventId != null ->
                    onDelete!!(eventId, state.value.editingOccurrenceTs)
                else ->
                    Result.failure(IllegalStateException("No delete handler"))
            }

            result.fold(
                onSuccess = {
                    onDismiss()
                },
                onFailure = { error ->
                    Log.e("EventFormSheet", "Error deleting event", error)
                    state.value = state.value.copy(
                        isDeleting = false,
                        error = "Failed to delete: ${error.message}"
                    )
                    showDeleteConfirmation.value = false
                }
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a delete failure by the
            // catch below.
            throw e
        } catch (e: Exception) {
            Log.e("EventFormSheet", "Error deleting event", e)
            // Same recovery as the failed-Result branch, for callbacks that throw instead of
            // returning a failure.
            state.value = state.value.copy(
                isDeleting = false,
                error = "Failed to delete: ${e.message}"
            )
            showDeleteConfirmation.value = false
        }
    }
}
