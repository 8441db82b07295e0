/*
 * Calls the manager's grant or deny handler, depending on the permission result.
 */
package unnamed

internal suspend fun NotificationPermissionManager.applyPermission(granted: Boolean) {
    if (granted) {
        onGranted()
    } else {
        onDenied()
    }
}
