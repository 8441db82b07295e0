@file:JvmName("WidgetUpdateManagerKt")

package org.zenvira.kashcal.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log

private const val TAG = "WidgetUpdateManager"

/**
 * Periodic and retry work have separate names so each can be scheduled or cancelled on its own.
 */
private const val WORK_NAME_PERIODIC = "widget_periodic_update"

private const val WORK_NAME_RETRY = "widget_retry_update"

private const val REQUEST_CODE_MIDNIGHT = 1

/**
 * Refreshes every home-screen widget of the app. Written for the first commit's callers (data
 * changes, sync, time-zone change, boot); they call only [updateAllWidgets].
 *
 * Each installed widget provider of this package that has widgets placed is sent the standard
 * update broadcast with its ids, which a Glance receiver answers by composing its widgets again.
 * Naming no widget class here keeps the manager apart from the widgets themselves.
 */
class WidgetUpdateManager @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context
) {

    /** [reason] names the trigger in the log only. */
    suspend fun updateAllWidgets(reason: String = "data_changed") {
        // Some devices (and profiles) have no widget service at all.
        val manager = AppWidgetManager.getInstance(context) ?: return
        var updated = 0
        for (provider in manager.getInstalledProvidersForPackage(context.packageName, Process.myUserHandle())) {
            val ids = manager.getAppWidgetIds(provider.provider)
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(provider.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
            updated += ids.size
        }
        Log.d(TAG, "updateAllWidgets($reason): $updated widget(s)")
    }
}
