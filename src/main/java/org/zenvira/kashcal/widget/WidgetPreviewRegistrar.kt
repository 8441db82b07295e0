package org.zenvira.kashcal.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.datastore.preferences.core.emptyPreferences
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import kotlin.coroutines.cancellation.CancellationException
import unnamed.WidgetPreviewUpdater

/**
 * The widget picker's previews (Android 15 on): each widget of the app draws itself and the
 * drawing is set as its generated preview through [WidgetPreviewUpdater]. The
 * system limits how often a preview may be set, so each is set once per app version, which the
 * stored value of its receiver records ([readPreference]). The periodic widget refresh runs it.
 *
 * Its callers: WidgetPreviewUpdater and the preference read that `unnamed/ClosureFunction` hands
 * on to it.
 */
object WidgetPreviewRegistrar {
    private const val TAG = "WidgetPreviewRegistrar"
    private const val PREFERENCES = "widget_previews"

    @OptIn(ExperimentalGlanceApi::class)
    suspend fun registerPreviews(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return
        val manager = AppWidgetManager.getInstance(context) ?: return
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        for (receiver in listOf(AgendaWidgetReceiver(), MonthWidgetReceiver(), UpcomingWidgetReceiver(), WeekWidgetReceiver(), DateWidgetReceiver())) {
            val key = receiver.javaClass.name
            if (readPreference(preferences, key) == version) continue
            try {
                val views = receiver.glanceAppWidget.compose(context, state = emptyPreferences())
                val set = WidgetPreviewUpdater.INSTANCE.updateWidgetPreview(manager, ComponentName(context, receiver.javaClass),
                    AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN, views)
                if (set) preferences.edit().putLong(key, version).apply()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(TAG, "No preview for $key", e)
            }
        }
    }

    /** The app version whose preview the widget of [key] has, or -1. */
    @JvmStatic
    fun readPreference(preferences: SharedPreferences, key: String): Long = preferences.getLong(key, -1L)
}
