package org.zenvira.kashcal.ui.viewmodels

/**
 * Deletes a single occurrence of a recurring event through the event coordinator.
 */
internal suspend fun HomeViewModel.deleteSingleOccurrenceCoordinated(
    masterEventId: Long,
    occurrenceTimeMs: Long,
) {
    // occurrenceTimeMs picks which occurrence of masterEventId is removed.
    eventCoordinator.deleteSingleOccurrence(masterEventId, occurrenceTimeMs)
}
