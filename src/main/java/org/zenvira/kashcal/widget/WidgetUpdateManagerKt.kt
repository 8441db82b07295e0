@file:JvmName("WidgetUpdateManagerKt")

package org.zenvira.kashcal.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

private const val TAG = "WidgetUpdateManager"

/**
 * Periodic and retry work have separate names so each can be scheduled or cancelled on its own.
 */
private const val WORK_NAME_PERIODIC = "widget_periodic_update"

private const val WORK_NAME_RETRY = "widget_retry_update"

private const val REQUEST_CODE_MIDNIGHT = 1

/** The widgets' providers ask the system for no updates (updatePeriodMillis 0): the periodic work refreshes them. */
private const val PERIODIC_MINUTES = 30L

private const val RETRY_DELAY_MINUTES = 1L

/** By name: the receiver joins the build after DateIconRefresher (see src/pending/README.md). */
private const val MIDNIGHT_RECEIVER = "org.zenvira.kashcal.widget.MidnightWidgetUpdateReceiver"

/**
 * A widget's update count in its Glance state. A widget on show (its Glance session running) composes again at an
 * update only when its state changed: the widgets read this count, and read today, the zone and the clock under it.
 */
internal val WIDGET_UPDATES = intPreferencesKey("widget_updates")

/**
 * Refreshes every home-screen widget of the app.
 *
 * Each installed widget provider of this package that has widgets placed is sent the standard
 * update broadcast with its ids, which a Glance receiver answers by composing its widgets again
 * (each widget's [WIDGET_UPDATES] counted up first).
 * Naming no widget class here keeps the manager apart from the widgets themselves.
 */
class WidgetUpdateManager @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context
) {

    /** [reason] names the trigger in the log only. A failed update is tried again by the retry work. */
    suspend fun updateAllWidgets(reason: String = "data_changed") {
        try {
            sendUpdates(reason)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "updateAllWidgets($reason) failed, retrying", e)
            val retry = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java)
                .setInitialDelay(RETRY_DELAY_MINUTES, TimeUnit.MINUTES).build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME_RETRY, ExistingWorkPolicy.REPLACE, retry)
        }
    }

    /** Queues the periodic refresh (the app's start does); a schedule already queued is kept. */
    fun schedulePeriodicUpdate() {
        val request = PeriodicWorkRequest.Builder(WidgetUpdateWorker::class.java, PERIODIC_MINUTES, TimeUnit.MINUTES)
            .setInitialDelay(PERIODIC_MINUTES, TimeUnit.MINUTES).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME_PERIODIC, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    internal suspend fun sendUpdates(reason: String) {
        // Some devices (and profiles) have no widget service at all.
        val manager = AppWidgetManager.getInstance(context) ?: return
        var updated = 0
        for (provider in manager.getInstalledProvidersForPackage(context.packageName, Process.myUserHandle())) {
            val ids = manager.getAppWidgetIds(provider.provider)
            if (ids.isEmpty()) continue
            ids.forEach { updateAppWidgetState(context, GlanceAppWidgetManager(context).getGlanceIdBy(it)) { s -> s[WIDGET_UPDATES] = (s[WIDGET_UPDATES] ?: 0) + 1 } }
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(provider.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
            updated += ids.size
        }
        Log.d(TAG, "updateAllWidgets($reason): $updated widget(s)")
        scheduleMidnightUpdate()
    }

    /**
     * Arms (or moves) the one alarm at the next local midnight that refreshes the widgets and the
     * dated icon for the new day; the same request code replaces an earlier one.
     */
    private fun scheduleMidnightUpdate() {
        val alarms = context.getSystemService(AlarmManager::class.java) ?: return
        val midnight = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault())
        val intent = Intent().setClassName(context, MIDNIGHT_RECEIVER)
        val pending = PendingIntent.getBroadcast(
            context, REQUEST_CODE_MIDNIGHT, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarms.set(AlarmManager.RTC, midnight.toInstant().toEpochMilli(), pending)
    }
}

/**
 * The periodic and retry refresh of the widgets ([WORK_NAME_PERIODIC], [WORK_NAME_RETRY]), which
 * also sets the widget picker's previews ([WidgetPreviewRegistrar]); a failed run is retried with
 * WorkManager's backoff. Built by WorkManager's default factory (it needs
 * no injection).
 */
class WidgetUpdateWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = try {
        WidgetUpdateManager(applicationContext).sendUpdates("work")
        WidgetPreviewRegistrar.registerPreviews(applicationContext)
        Result.success()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "Widget refresh failed", e)
        Result.retry()
    }
}
