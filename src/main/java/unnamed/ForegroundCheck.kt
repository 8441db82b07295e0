package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Whether the app's process is in the foreground now. One of the app's small context-holding
 * lambdas; the code names only its kind 5 (ForegroundActivityTracker's check when the last
 * activity stops), so that is the only kind it has.
 */
class ForegroundCheck(private val context: Context, @JvmField val kind: Byte) : () -> Boolean {
    override fun invoke(): Boolean {
        val manager = context.getSystemService(ActivityManager::class.java) ?: return false
        return manager.runningAppProcesses.orEmpty().any {
            it.pid == Process.myPid() && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
