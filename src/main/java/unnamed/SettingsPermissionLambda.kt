/*
 * Requests notification permission; true only when the result is GRANTED.
 */
package unnamed

import org.zenvira.kashcal.SettingsActivity

private suspend fun SettingsActivity.checkNotificationPermission() =
    notificationPermissionManager.requestPermission(this) == NotificationPermissionResult.GRANTED
