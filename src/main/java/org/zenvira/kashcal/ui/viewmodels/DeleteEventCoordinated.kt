package org.zenvira.kashcal.ui.viewmodels

/**
 * Deletes the event with all its occurrences through the event coordinator.
 */
internal suspend fun HomeViewModel.deleteEventCoordinated(eventId: Long) {
    // Coordinator errors propagate to the caller; nothing is caught here.
    eventCoordinator.deleteEvent(eventId)
}
