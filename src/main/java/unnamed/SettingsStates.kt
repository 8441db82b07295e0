package unnamed

/**
 * The settings screen's states, written from their callers (the first commit names them but does
 * not hold them).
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
