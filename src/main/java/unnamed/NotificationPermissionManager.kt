package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository

/** Where the app stands with the notification permission, as the home screen's check reads it. */
enum class NotificationPermissionStatus {
    /** Granted. */
    Granted,

    /** Below Android 13, where posting needs no runtime permission. */
    NotRequired,

    /** Not asked yet: the system prompt can be shown. */
    ShouldRequest,

    /** Denied once: the system asks the app to explain before asking again. */
    ShowRationale,

    /** Denied again: the system no longer prompts, only the app's system settings can turn it on. */
    Denied,
}

/** The outcome of [NotificationPermissionManager.requestPermission]. */
enum class NotificationPermissionResult {
    GRANTED,
    DENIED,
}

/**
 * Checks and asks for the permission to post notifications (POST_NOTIFICATIONS, a runtime
 * permission from Android 13), which the reminders need to ring. Its callers: the home screen's check
 * (NotificationPermissionLambda), the request's result (applyPermission) and the settings'
 * request (SettingsActivity's checkNotificationPermission). The denials are counted in the
 * settings, so that a denial the system no longer asks about is told apart from a permission
 * never asked for.
 */
class NotificationPermissionManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userPreferences: UserPreferencesRepository,
) {
    suspend fun check(activity: Activity): NotificationPermissionStatus = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> NotificationPermissionStatus.NotRequired
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED -> NotificationPermissionStatus.Granted
        activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) ->
            NotificationPermissionStatus.ShowRationale
        userPreferences.notificationPermissionDeniedCount.first() > 0 -> NotificationPermissionStatus.Denied
        else -> NotificationPermissionStatus.ShouldRequest
    }

    /** Shows the system prompt where it can still be shown, and records its answer. */
    suspend fun requestPermission(activity: ComponentActivity): NotificationPermissionResult {
        when (check(activity)) {
            NotificationPermissionStatus.Granted, NotificationPermissionStatus.NotRequired ->
                return NotificationPermissionResult.GRANTED
            NotificationPermissionStatus.Denied -> return NotificationPermissionResult.DENIED
            NotificationPermissionStatus.ShouldRequest, NotificationPermissionStatus.ShowRationale -> Unit
        }
        val granted = suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<String>? = null
            launcher = activity.activityResultRegistry.register(
                "notification_permission", ActivityResultContracts.RequestPermission()
            ) { result ->
                launcher?.unregister()
                continuation.resume(result)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        applyPermission(granted)
        return if (granted) NotificationPermissionResult.GRANTED else NotificationPermissionResult.DENIED
    }

    suspend fun onGranted() {
        userPreferences.resetNotificationPermissionDeniedCount()
        userPreferences.setNotificationAskDone()
    }

    suspend fun onDenied() {
        userPreferences.incrementNotificationPermissionDeniedCount()
        userPreferences.setNotificationAskDone()
    }
}
