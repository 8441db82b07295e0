package org.zenvira.kashcal.ui.viewmodels

/**
 * Deletes this and all following occurrences through the event coordinator.
 */
internal suspend fun HomeViewModel.deleteThisAndFutureCoordinated(
    masterEventId: Long,
    fromTimeMs: Long,
) {
    // Occurrences from fromTimeMs onward are removed; earlier ones remain.
    eventCoordinator.deleteThisAndFuture(masterEventId, fromTimeMs)
}
