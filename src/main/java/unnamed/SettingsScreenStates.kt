package unnamed

import org.zenvira.kashcal.ui.viewmodels.AccountSettingsConnection

/*
 * The iCloud sign-in states, the accounts overview, the destinations of the settings
 * screen and the notification blockers.
 */

/** The iCloud part of the account settings: the sign-in form, a running sign-in, or connected. */
sealed class ICloudState

/** The sign-in form: the typed Apple ID and app password, a running attempt and its error. */
class ICloudFormState(
    @JvmField val appleId: String = "",
    @JvmField val appPassword: String = "",
    @JvmField val loading: Boolean = false,
    @JvmField val error: ErrorText? = null,
) : ICloudState()

/** Discovery runs for the entered Apple ID. */
object ICloudSigningInState : ICloudState()

/** The connected iCloud account. */
class ICloudConnectedState(@JvmField val connection: AccountSettingsConnection.ICloudConnection) : ICloudState()

/** A failed sign-in's message. */
class ErrorText(@JvmField val text: String)

/** The connected iCloud account as the accounts page names it: id and address. */
class ICloudAccountRef(@JvmField val accountId: Long, @JvmField val email: String, @JvmField val calendarCount: Int,
    @JvmField val enabled: Boolean)

/** The accounts overview: how many CalDAV accounts, and whether iCloud is connected. */
class AccountSummary(@JvmField val calDavCount: Int, @JvmField val iCloudConnected: Boolean)

/** The offline (on-device) account: how many calendars it holds. */
class LocalAccountSummary(@JvmField val calendarCount: Int)

/** What keeps reminders from showing: notifications turned off for the app. */
data class NotificationBlockers(val appNotificationsOff: Boolean)

/** The settings screen's pages: the main page and its six sub-pages. */
enum class SettingsDestination { Main, Accounts, Birthdays, Subscriptions, Tags, DeviceCalendars, OfflineCalendars }

/** The page shown: the first open sub-page flag in the order of the sub-pages, else the main page. */
object DestinationResolver {
    @JvmStatic
    fun resolve(accounts: Boolean, birthdays: Boolean, subscriptions: Boolean, tags: Boolean, deviceCalendars: Boolean,
        offlineCalendars: Boolean): SettingsDestination = when {
        accounts -> SettingsDestination.Accounts
        birthdays -> SettingsDestination.Birthdays
        subscriptions -> SettingsDestination.Subscriptions
        tags -> SettingsDestination.Tags
        deviceCalendars -> SettingsDestination.DeviceCalendars
        offlineCalendars -> SettingsDestination.OfflineCalendars
        else -> SettingsDestination.Main
    }
}

/**
 * Whether the CalDAV sheet asks for the local network permission: the server is (or may be) on
 * the local network and the permission is not granted.
 */
object ReceiverGuard {
    @JvmStatic
    fun needsPermission(onLocalNetwork: Boolean, state: NetworkPermissionState?): Boolean =
        onLocalNetwork && state != null && state != LocalNetworkGranted
}
