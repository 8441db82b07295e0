package org.zenvira.kashcal.ui.components

/**
 * The state the sync banner shows, as SyncStatusCollector sets it on the home state
 * (HomeUiState.syncBannerState) and the banner composable reads it.
 */
enum class SyncBannerState {
    /** Work enqueued, not yet running. */
    Preparing,
    Syncing,
    Success,
    /** The sync finished, but some calendars reported errors. */
    PartialError,
    Error,
    /** A sync asked for now waits for the network (HomeViewModel, from NetworkMonitor). */
    Offline,
}
