package org.zenvira.kashcal.ui.viewmodels

/**
 * Reloads the current view after `deleteEvent`.
 */
internal fun HomeViewModel.reloadAfterDeleteEvent() = reloadCurrentView()
