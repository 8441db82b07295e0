/*
 * Checks notification permission and routes the outcome to a callback. A known outcome answers
 * true or false at once; otherwise the callback is parked in shared state while a system request
 * or a rationale prompt takes over.
 */
package unnamed

import android.Manifest
import android.util.Log
import org.zenvira.kashcal.MainActivity

public class NotificationPermissionLambda(
    private val notificationPermissionManager: NotificationPermissionManager,
    private val activity: MainActivity,
    private val callback: Callback,
    private val notificationPermissionLauncher: PermissionLauncher,
    private val pendingPermissionCallback: MutableState<Any?>,
    private val showNotificationRationale: MutableState<Boolean>
) {
    public suspend fun invoke() {
        try {
            when (notificationPermissionManager.check(activity)) {
                NotificationPermissionStatus.Granted, NotificationPermissionStatus.NotRequired -> {
                    callback.invoke(true)
                }

                NotificationPermissionStatus.ShouldRequest -> {
                    // The callback is stored here rather than called; the request's result is not
                    // awaited.
                    pendingPermissionCallback.value = callback
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

                NotificationPermissionStatus.ShowRationale -> {
                    pendingPermissionCallback.value = callback
                    showNotificationRationale.value = true
                }

                NotificationPermissionStatus.Denied -> {
                    callback.invoke(false)
                }
            }
        } catch (e: Exception) {
            // Any exception from the check or the launch is logged and answered with false.
            Log.e("MainActivity", "Permission check failed", e)
            callback.invoke(false)
        }
    }
}
