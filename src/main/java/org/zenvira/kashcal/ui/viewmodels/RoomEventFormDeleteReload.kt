package org.zenvira.kashcal.ui.viewmodels

/**
 * Reloads the current view after a ROOM calendar event form delete.
 */
internal class RoomEventFormDeleteReload(private val viewModel: HomeViewModel) {

    /**
     * Reload current view's events from the database.
     */
    suspend fun invoke() {
        // Only the view model's current view is reloaded; nothing else is refreshed here.
        viewModel.reloadCurrentView()
    }
}
