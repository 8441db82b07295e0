package unnamed

import org.zenvira.kashcal.domain.feeds.ServerFeed

/**
 * The settings screen's states.
 */

/** One sync period the ICS subscription sheet offers, in hours ([SyncIntervalLabels.intervals]). */
data class SyncInterval(val hours: Int)

/**
 * Whether the app may reach servers on the local network (Android's local-network permission),
 * which a CalDAV server on the LAN needs: granted, worth a rationale first, or denied.
 */
sealed interface NetworkPermissionState

data object LocalNetworkGranted : NetworkPermissionState

data object LocalNetworkRationale : NetworkPermissionState

data object LocalNetworkDenied : NetworkPermissionState

/** The Kotlin files' name for [NetworkPermissionState]. */
typealias LanPermissionState = NetworkPermissionState

/**
 * The sheet of the calendar feeds one account's server offers (ServerCalendarFeeds): closed,
 * loading, listed, or failed to list (retried with onRetryAccountFeeds).
 */
sealed interface FeedsSheetState {
    data object Closed : FeedsSheetState

    data class Loading(val accountId: Long) : FeedsSheetState

    data class Loaded(val accountId: Long, val feeds: List<ServerFeed>) : FeedsSheetState

    data class Failed(val accountId: Long) : FeedsSheetState
}
