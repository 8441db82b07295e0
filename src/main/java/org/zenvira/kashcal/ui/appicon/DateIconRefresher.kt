package org.zenvira.kashcal.ui.appicon

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import unnamed.DateIconAliases

/**
 * The launcher icon that shows today's day of the month: one activity-alias a day (named
 * packageName + [DateIconAliases.suffixes], icon `@mipmap/ic_launcher_day_N`), of which only
 * today's is enabled. Changing the enabled alias ends the app's task on some launchers, so the
 * switch waits while the app is in the foreground, or while one of the aliases' tasks shows another
 * app's activity on top ([canSwitchNow]).
 */
class DateIconRefresher @Inject constructor(
    @ApplicationContext @JvmField val context: Context,
    private val foregroundActivityTracker: ForegroundActivityTracker,
) {
    /** True while the switch must wait (the app is in the foreground). */
    @JvmField val isSuppressed: () -> Boolean = { foregroundActivityTracker.isInForeground }

    /** The app's tasks, for the check that none of the aliases' tasks shows another app. */
    @JvmField val taskLookup: () -> List<ActivityManager.RecentTaskInfo> = {
        context.getSystemService(ActivityManager::class.java)?.appTasks.orEmpty().map { it.taskInfo }
    }

    /** Whether the enabled alias may change now; a failing task lookup makes the switch wait. */
    fun canSwitchNow(): Boolean {
        if (isSuppressed()) return false
        val tasks = try {
            taskLookup()
        } catch (e: Exception) {
            Log.w(TAG, "Task lookup failed; date icon switch waits", e)
            return false
        }
        val aliases = DateIconAliases.suffixes.map { context.packageName + it }.toSet()
        return tasks.filter { it.baseActivity?.className in aliases }
            .none { task -> task.topActivity.let { it != null && it.packageName != context.packageName } }
    }

    companion object {
        private const val TAG = "DateIconRefresher"

        /** Enables today's alias and disables the others, when [canSwitchNow]; else nothing changes. */
        @JvmStatic
        fun refresh(refresher: DateIconRefresher) {
            if (!refresher.canSwitchNow()) return
            val context = refresher.context
            val packageManager = context.packageManager
            val today = LocalDate.now().dayOfMonth
            DateIconAliases.suffixes.forEachIndexed { index, suffix ->
                val alias = ComponentName(context.packageName, context.packageName + suffix)
                val state = if (index + 1 == today) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                if (packageManager.getComponentEnabledSetting(alias) != state) {
                    packageManager.setComponentEnabledSetting(alias, state, PackageManager.DONT_KILL_APP)
                }
            }
        }
    }
}
