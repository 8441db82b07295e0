package org.zenvira.kashcal.ui.viewmodels

/**
 * Reloads the current view after `handleRoomEventFormDelete`.
 */
internal fun HomeViewModel.reloadAfterRoomEventFormDelete() = reloadCurrentView()
