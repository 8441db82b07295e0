/*
 * Runs the device-calendar delete that matches the chosen edit scope and logs ordinary failures
 * instead of passing them to the caller.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Delete a device-calendar event for the chosen [scope]; failures are logged,
 * cancellation is rethrown.
 */
internal suspend fun HomeViewModel.confirmDeleteDevice(scope: EditScope, pending: PendingDelete.Device) {
    try {
        // The single-occurrence and this-and-future deletes need the occurrence timestamp and
        // all-day flag, while ALL_EVENTS needs only the master id.
        when (scope) {
            EditScope.THIS_EVENT -> deleteDeviceSingleOccurrence(
                pending.masterEventId,
                pending.occurrenceTs,
                pending.isAllDay
            )
            EditScope.THIS_AND_FUTURE -> deleteDeviceThisAndFuture(
                pending.masterEventId,
                pending.occurrenceTs,
                pending.isAllDay
            )
            EditScope.ALL_EVENTS -> deleteDeviceEvent(pending.masterEventId)
        }
    } catch (e: CancellationException) {
        // Caught ahead of the generic Exception handler so that coroutine cancellation still
        // propagates.
        throw e
    } catch (e: Exception) {
        // The function then returns normally, so the caller gets no error signal.
        Log.e("HomeViewModel", "confirmDelete (device) failed", e)
    }
}
