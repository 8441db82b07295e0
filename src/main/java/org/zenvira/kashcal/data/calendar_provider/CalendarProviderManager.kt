package org.zenvira.kashcal.data.calendar_provider

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager
import unnamed.notifyWidgets

/**
 * Watches the Android calendar provider while device calendars are on: each change bumps
 * [changeCounter] (the display lists re-read the device events on it), refreshes the widgets and
 * re-picks the next device reminder.
 */
@Singleton
class CalendarProviderManager @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val dataStore: KashCalDataStore,
    private val reminderScheduler: DeviceCalendarReminderScheduler,
    internal val widgetUpdateManager: WidgetUpdateManager,
    private val changeWatcher: DeviceCalendarChangeWatcher,
) {
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _changeCounter = MutableStateFlow(0)

    /** Bumped on every change of the device calendars seen while observing. */
    val changeCounter: StateFlow<Int> = _changeCounter.asStateFlow()

    private var observer: ContentObserver? = null

    /** Registers the provider observer (once) and arms the change job for the reminders. */
    fun startObserving() {
        synchronized(this) {
            if (observer != null) return
            val o = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) = onProviderChanged()
            }
            try {
                context.contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, o)
                observer = o
            } catch (e: SecurityException) {
                Log.w(TAG, "Calendar permission missing, not observing", e)
                return
            }
        }
        scope.launch { changeWatcher.updateJob(false) }
    }

    /** Unregisters the observer; the change job follows the (now disabled) setting. */
    fun stopObserving() {
        val o = synchronized(this) { observer.also { observer = null } } ?: return
        context.contentResolver.unregisterContentObserver(o)
        scope.launch { changeWatcher.updateJob(false) }
    }

    /** A change of the device calendars: count it, refresh the widgets, re-pick the reminder. */
    internal fun onProviderChanged() {
        _changeCounter.update { it + 1 }
        changeWatcher.recordChange()
        scope.launch { notifyWidgets() }
        scope.launch { reminderScheduler.rescheduleAll() }
    }

    private companion object {
        const val TAG = "CalendarProviderMgr"
    }
}
