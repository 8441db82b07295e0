/*
 * Delegates to the view model's event coordinator to repair missing occurrences.
 */
package org.zenvira.kashcal.ui.viewmodels

class HomeViewModelRepairLambda(
    private val model: HomeViewModel
) {
    private suspend fun `repairMissing`(): kotlin.Any =
        model.eventCoordinator.repairMissingOccurrences()
}
