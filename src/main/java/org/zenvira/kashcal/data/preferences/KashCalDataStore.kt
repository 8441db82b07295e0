package org.zenvira.kashcal.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass
import org.json.JSONObject

/** One DataStore per process for the settings file; every KashCalDataStore shares it. */
internal val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "kashcal_settings")

/**
 * The app's settings, kept in a Preferences DataStore. Flows emit the default while a key is unset
 * and when the file cannot be read.
 */
class KashCalDataStore(val context: Context) {

    private val dataStore: DataStore<Preferences> = context.settingsDataStore

    private fun <T> preference(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        PreferenceFlow(dataStore.data.catch { PreferenceErrorHandler()(this, it) }, key, defaultValue)

    private fun <T> optionalPreference(key: Preferences.Key<T>): Flow<T?> =
        OptionalPreferenceFlow(dataStore.data.catch { OptionalPreferenceErrorHandler()(this, it) }, key)

    // DataStore runs an edit's block in the caller's context: on the IO threads, an edit asked for on the main thread
    // cannot hold the process's one store behind a main looper that no longer runs (a finished test's).
    private suspend fun edit(block: suspend (MutablePreferences) -> Unit) {
        withContext(Dispatchers.IO) { dataStore.edit { EditBlock(block)(it) } }
    }

    private suspend fun <T> set(key: Preferences.Key<T>, value: T) = edit { SetPreferenceBlock(key, value)(it) }

    private suspend fun <T> update(key: Preferences.Key<T>, transform: (T?) -> T) {
        withContext(Dispatchers.IO) { dataStore.edit(KashCalDataStoreUpdatePreference2(key, transform)) }
    }

    // Device calendars

    val deviceCalendarsEnabled: Flow<Boolean> = preference(DEVICE_CALENDARS_ENABLED, false)

    suspend fun getDeviceCalendarsEnabled(): Boolean = deviceCalendarsEnabled.first()

    suspend fun setDeviceCalendarsEnabled(enabled: Boolean) = set(DEVICE_CALENDARS_ENABLED, enabled)

    /** Whether first-run onboarding was completed (HomeViewModel.completeOnboarding); the onboarding gate reads it. */
    val onboardingCompleted: Flow<Boolean> = preference(ONBOARDING_COMPLETED, false)

    suspend fun setOnboardingCompleted() = set(ONBOARDING_COMPLETED, true)

    /** Stored as strings; entries that are not numbers are dropped. */
    val enabledDeviceCalendarIds: Flow<Set<Long>> =
        KashCalDataStoreSpecialMap2(preference(ENABLED_DEVICE_CALENDAR_IDS, emptySet()))

    suspend fun getEnabledDeviceCalendarIds(): Set<Long> = enabledDeviceCalendarIds.first()

    suspend fun setEnabledDeviceCalendarIds(ids: Set<Long>) = set(ENABLED_DEVICE_CALENDAR_IDS, ids.map(Long::toString).toSet())

    /** The device calendars whose reminders are muted (MutedDeviceCalendarIdsCollector reads them). */
    val mutedDeviceCalendarIds: Flow<Set<Long>> =
        KashCalDataStoreSpecialMap2(preference(MUTED_DEVICE_CALENDAR_IDS, emptySet()))

    suspend fun setMutedDeviceCalendarIds(ids: Set<Long>) = set(MUTED_DEVICE_CALENDAR_IDS, ids.map(Long::toString).toSet())

    /** The enabled device calendars hidden from the views (set from the drawer's device rows; the settings' HiddenDeviceCalendarIdsCollector reads them). */
    val hiddenDeviceCalendarIds: Flow<Set<Long>> =
        KashCalDataStoreSpecialMap2(preference(HIDDEN_DEVICE_CALENDAR_IDS, emptySet()))

    suspend fun setHiddenDeviceCalendarIds(ids: Set<Long>) = set(HIDDEN_DEVICE_CALENDAR_IDS, ids.map(Long::toString).toSet())

    val deviceCalendarRemindersEnabled: Flow<Boolean> = preference(DEVICE_CALENDAR_REMINDERS_ENABLED, false)

    suspend fun getDeviceCalendarRemindersEnabled(): Boolean = deviceCalendarRemindersEnabled.first()

    suspend fun setDeviceCalendarRemindersEnabled(enabled: Boolean) = set(DEVICE_CALENDAR_REMINDERS_ENABLED, enabled)

    /** The calendar chosen for new events, or null when none is set. */
    suspend fun getDefaultCalendar(): DefaultCalendar? =
        optionalPreference(DEFAULT_CALENDAR).first()?.let { DefaultCalendar.parse(it) }

    /** The calendar chosen for new events as it changes, or null while none is set. */
    val defaultCalendar: Flow<DefaultCalendar?> = optionalPreference(DEFAULT_CALENDAR).map { it?.let(DefaultCalendar::parse) }

    suspend fun setDefaultCalendar(calendar: DefaultCalendar) = set(DEFAULT_CALENDAR, calendar.prefValue)

    // Defaults for new events: the reminders in minutes before the start (-1 for none; an all-day
    // event's from the start of its day, negative for a time on the day) and the length in minutes

    val defaultReminderTimed: Flow<Int> = preference(DEFAULT_REMINDER_TIMED, DEFAULT_TIMED_REMINDER_MINUTES)

    suspend fun setDefaultReminderTimed(minutes: Int) = set(DEFAULT_REMINDER_TIMED, minutes)

    val defaultReminderAllDay: Flow<Int> = preference(DEFAULT_REMINDER_ALL_DAY, DEFAULT_ALL_DAY_REMINDER_MINUTES)

    suspend fun setDefaultReminderAllDay(minutes: Int) = set(DEFAULT_REMINDER_ALL_DAY, minutes)

    val defaultEventDuration: Flow<Int> = preference(DEFAULT_EVENT_DURATION, DEFAULT_EVENT_DURATION_MINUTES)

    suspend fun setDefaultEventDuration(minutes: Int) = set(DEFAULT_EVENT_DURATION, minutes)

    // Sync

    internal val syncIntervalMs: Flow<Long> = preference(SYNC_INTERVAL_MS, DEFAULT_SYNC_INTERVAL_MS)

    internal suspend fun setSyncIntervalMs(intervalMs: Long) = set(SYNC_INTERVAL_MS, intervalMs)

    val syncIntervalMinutes: Flow<Long> = syncIntervalMs.map { it / 60_000L }

    val syncPastDays: Flow<Int> = preference(SYNC_PAST_DAYS, DEFAULT_SYNC_PAST_DAYS)

    suspend fun setSyncPastDays(days: Int) = set(SYNC_PAST_DAYS, days)

    /** Parses the stored retry counts, a JSON object of id to count, e.g. {"12":3}. */
    fun parseRetryCountsJson(json: String): Map<Long, Int> {
        val obj = JSONObject(json)
        return obj.keys().asSequence().associate { it.toLong() to obj.getInt(it) }
    }

    // Display

    val timeFormat: Flow<String> = preference(TIME_FORMAT, TIME_FORMAT_SYSTEM)

    suspend fun getTimeFormat(): String = timeFormat.first()

    suspend fun setTimeFormat(format: String) = set(TIME_FORMAT, format)

    val showEventEmojis: Flow<Boolean> = preference(SHOW_EVENT_EMOJIS, true)

    suspend fun setShowEventEmojis(show: Boolean) = set(SHOW_EVENT_EMOJIS, show)

    val showMultiDayTimedInAllDayStrip: Flow<Boolean> = preference(SHOW_MULTI_DAY_TIMED_IN_ALL_DAY_STRIP, false)

    suspend fun setShowMultiDayTimedInAllDayStrip(show: Boolean) = set(SHOW_MULTI_DAY_TIMED_IN_ALL_DAY_STRIP, show)

    /** The key of the home view last chosen (ViewMode.key); "month" until one is chosen. */
    val viewMode: Flow<String> = preference(VIEW_MODE, "month")
    suspend fun setViewMode(key: String) = set(VIEW_MODE, key)
    suspend fun setMonthFullZoom(zoom: Float) = set(MONTH_FULL_ZOOM, zoom)

    suspend fun setPlannerZoom(zoom: Float) = set(PLANNER_ZOOM, zoom)

    suspend fun setWeekViewHourHeight(height: Float) = set(WEEK_VIEW_HOUR_HEIGHT, height)

    /** 1..7 an ISO day (Monday 1); 0, the default, follows the locale. */
    val firstDayOfWeek: Flow<Int> = preference(FIRST_DAY_OF_WEEK, 0)

    suspend fun setFirstDayOfWeek(day: Int) = set(FIRST_DAY_OF_WEEK, day)

    val showWeekNumbers: Flow<Boolean> = preference(SHOW_WEEK_NUMBERS, false)

    suspend fun setShowWeekNumbers(show: Boolean) = set(SHOW_WEEK_NUMBERS, show)

    val showDeclinedEvents: Flow<Boolean> = preference(SHOW_DECLINED_EVENTS, false)

    suspend fun setShowDeclinedEvents(show: Boolean) = set(SHOW_DECLINED_EVENTS, show)

    val quickAddEnabled: Flow<Boolean> = preference(QUICK_ADD_ENABLED, true)

    suspend fun setQuickAddEnabled(enabled: Boolean) = set(QUICK_ADD_ENABLED, enabled)

    val titleSuggestionsEnabled: Flow<Boolean> = preference(TITLE_SUGGESTIONS_ENABLED, true)

    suspend fun setTitleSuggestionsEnabled(enabled: Boolean) = set(TITLE_SUGGESTIONS_ENABLED, enabled)

    val widgetDetailedRows: Flow<Boolean> = preference(WIDGET_DETAILED_ROWS, false)

    suspend fun setWidgetDetailedRows(detailed: Boolean) = set(WIDGET_DETAILED_ROWS, detailed)

    /** 0, the default, keeps the widget's own limit. */
    val widgetMaxEventsPerDay: Flow<Int> = preference(WIDGET_MAX_EVENTS_PER_DAY, 0)

    suspend fun setWidgetMaxEventsPerDay(count: Int) = set(WIDGET_MAX_EVENTS_PER_DAY, count)

    // Theme and colors

    fun getTheme(): Flow<String> = preference(THEME, THEME_SYSTEM)

    fun getColorSource(): Flow<String> = preference(COLOR_SOURCE, COLOR_SOURCE_DYNAMIC)

    fun getAccentSeed(): Flow<Int> = preference(ACCENT_SEED, DEFAULT_ACCENT_SEED)

    // The settings' theme and accent choice: the mode's pref value, "dynamic" or "seed", the accent's ARGB
    suspend fun setTheme(theme: String) = set(THEME, theme)
    suspend fun setColorSource(source: String) = set(COLOR_SOURCE, source)
    suspend fun setAccentSeed(argb: Int) = set(ACCENT_SEED, argb)

    fun getWidgetThemeSource(): Flow<String> = preference(WIDGET_THEME_SOURCE, FOLLOW_APP)

    fun getWidgetColorSource(): Flow<String> = preference(WIDGET_COLOR_SOURCE, FOLLOW_APP)

    fun getWidgetAccentSeed(): Flow<Int> = preference(WIDGET_ACCENT_SEED, DEFAULT_ACCENT_SEED)

    // The settings' widget colour row: WidgetColorSource's pref value, and the chosen colour's ARGB
    suspend fun setWidgetColorSource(source: String) = set(WIDGET_COLOR_SOURCE, source)
    suspend fun setWidgetAccentSeed(argb: Int) = set(WIDGET_ACCENT_SEED, argb)

    // Notifications

    val changeNotificationsEnabled: Flow<Boolean> = preference(CHANGE_NOTIFICATIONS_ENABLED, false)

    suspend fun setChangeNotificationsEnabled(enabled: Boolean) = set(CHANGE_NOTIFICATIONS_ENABLED, enabled)

    internal val appLockEnabled: Flow<Boolean> = preference(APP_LOCK_ENABLED, false)

    internal suspend fun setNotificationAskDone() = set(NOTIFICATION_ASK_DONE, true)

    internal val notificationPermissionDeniedCount: Flow<Int> = preference(NOTIFICATION_PERMISSION_DENIED_COUNT, 0)

    internal suspend fun incrementNotificationPermissionDeniedCount() =
        update(NOTIFICATION_PERMISSION_DENIED_COUNT) { (it ?: 0) + 1 }

    internal suspend fun resetNotificationPermissionDeniedCount() = set(NOTIFICATION_PERMISSION_DENIED_COUNT, 0)

    // Contact birthdays and anniversaries

    val contactsBirthdaysEnabled: Flow<Boolean> = preference(CONTACTS_BIRTHDAYS_ENABLED, false)

    suspend fun setContactsBirthdaysEnabled(enabled: Boolean) = set(CONTACTS_BIRTHDAYS_ENABLED, enabled)

    suspend fun setContactBirthdaysEnabled(enabled: Boolean) = setContactsBirthdaysEnabled(enabled)

    /** Minutes before the day starts; -1 means no reminder. */
    val birthdayReminder: Flow<Int> = preference(BIRTHDAY_REMINDER, DEFAULT_CONTACT_REMINDER)

    suspend fun setBirthdayReminder(minutes: Int) = set(BIRTHDAY_REMINDER, minutes)

    /** Null until a color is chosen. */
    val contactsBirthdaysColor: Flow<Int?> = optionalPreference(CONTACTS_BIRTHDAYS_COLOR)

    suspend fun setContactsBirthdaysColor(color: Int) = set(CONTACTS_BIRTHDAYS_COLOR, color)

    suspend fun setContactBirthdaysLastSync(timestamp: Long) = set(CONTACT_BIRTHDAYS_LAST_SYNC, timestamp)

    val contactsAnniversariesEnabled: Flow<Boolean> = preference(CONTACTS_ANNIVERSARIES_ENABLED, false)

    suspend fun setContactsAnniversariesEnabled(enabled: Boolean) = set(CONTACTS_ANNIVERSARIES_ENABLED, enabled)

    suspend fun setContactAnniversariesEnabled(enabled: Boolean) = setContactsAnniversariesEnabled(enabled)

    /** Minutes before the day starts; -1 means no reminder. */
    val anniversaryReminder: Flow<Int> = preference(ANNIVERSARY_REMINDER, DEFAULT_CONTACT_REMINDER)

    suspend fun getAnniversaryReminder(): Int = anniversaryReminder.first()

    suspend fun setAnniversaryReminder(minutes: Int) = set(ANNIVERSARY_REMINDER, minutes)

    val contactsAnniversariesColor: Flow<Int?> = optionalPreference(CONTACTS_ANNIVERSARIES_COLOR)

    suspend fun setContactsAnniversariesColor(color: Int) = set(CONTACTS_ANNIVERSARIES_COLOR, color)

    suspend fun setContactAnniversariesLastSync(timestamp: Long) = set(CONTACT_ANNIVERSARIES_LAST_SYNC, timestamp)

    // One-time repairs

    suspend fun getUtcSeriesZoneRepaired(): Boolean = preference(UTC_SERIES_ZONE_REPAIRED, false).first()

    suspend fun setUtcSeriesZoneRepaired(done: Boolean) = set(UTC_SERIES_ZONE_REPAIRED, done)

    suspend fun getFeedValidatorsClearedForUtcSeries(): Boolean =
        preference(FEED_VALIDATORS_CLEARED_FOR_UTC_SERIES, false).first()

    suspend fun setFeedValidatorsClearedForUtcSeries(done: Boolean) = set(FEED_VALIDATORS_CLEARED_FOR_UTC_SERIES, done)

    suspend fun getCredentialsMigrated(): Boolean = preference(CREDENTIALS_MIGRATED, false).first()

    suspend fun setCredentialsMigrated(done: Boolean) = set(CREDENTIALS_MIGRATED, done)

    // Settings backup

    /** The values of the [BACKUP_KEYS] that are set, by key name. */
    internal suspend fun readBackupValues(): Map<String, Any> {
        val prefs = dataStore.data.first()
        return BACKUP_KEYS.keys.mapNotNull { key -> prefs[key]?.let { key.name to it } }.toMap()
    }

    /**
     * Replaces the [BACKUP_KEYS]: each named in [values] takes its value, the others are reset to
     * their defaults. Values must be of the key's type ([BACKUP_KEYS]).
     */
    internal suspend fun replaceBackupValues(values: Map<String, Any>) = edit { prefs ->
        for (key in BACKUP_KEYS.keys) {
            @Suppress("UNCHECKED_CAST")
            val value = values[key.name]
            if (value == null) prefs.remove(key) else prefs[key as Preferences.Key<Any>] = value
        }
    }

    companion object {
        private const val TIME_FORMAT_SYSTEM = "system"
        private const val THEME_SYSTEM = "system"
        private const val COLOR_SOURCE_DYNAMIC = "dynamic"
        private const val FOLLOW_APP = "follow_app"
        private const val DEFAULT_ACCENT_SEED = 0xFF0E6E62.toInt()
        private const val DEFAULT_SYNC_INTERVAL_MS = 3_600_000L
        private const val DEFAULT_SYNC_PAST_DAYS = 90
        internal const val DEFAULT_CONTACT_REMINDER = 0
        // 15 minutes before, 9 am on the day (ReminderUtils' first presets) and an hour
        internal const val DEFAULT_TIMED_REMINDER_MINUTES = 15
        internal const val DEFAULT_ALL_DAY_REMINDER_MINUTES = -540
        internal const val DEFAULT_EVENT_DURATION_MINUTES = 60

        // Key names are the names in the settings file.
        internal val DEVICE_CALENDARS_ENABLED = booleanPreferencesKey("device_calendars_enabled")
        internal val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")
        internal val ENABLED_DEVICE_CALENDAR_IDS = stringSetPreferencesKey("enabled_device_calendar_ids")
        internal val MUTED_DEVICE_CALENDAR_IDS = stringSetPreferencesKey("muted_device_calendar_ids")
        internal val HIDDEN_DEVICE_CALENDAR_IDS = stringSetPreferencesKey("hidden_device_calendar_ids")
        internal val DEVICE_CALENDAR_REMINDERS_ENABLED = booleanPreferencesKey("device_calendar_reminders_enabled")
        internal val DEFAULT_CALENDAR = stringPreferencesKey("default_calendar")
        internal val DEFAULT_REMINDER_TIMED = intPreferencesKey("default_reminder_timed")
        internal val DEFAULT_REMINDER_ALL_DAY = intPreferencesKey("default_reminder_all_day")
        internal val DEFAULT_EVENT_DURATION = intPreferencesKey("default_event_duration")
        internal val SYNC_INTERVAL_MS = longPreferencesKey("sync_interval_ms")
        internal val SYNC_PAST_DAYS = intPreferencesKey("sync_past_days")
        internal val TIME_FORMAT = stringPreferencesKey("time_format")
        internal val SHOW_EVENT_EMOJIS = booleanPreferencesKey("show_event_emojis")
        internal val SHOW_MULTI_DAY_TIMED_IN_ALL_DAY_STRIP = booleanPreferencesKey("show_multi_day_timed_in_all_day_strip")
        internal val VIEW_MODE = stringPreferencesKey("view_mode")
        internal val MONTH_FULL_ZOOM = floatPreferencesKey("month_full_zoom")
        internal val PLANNER_ZOOM = floatPreferencesKey("planner_zoom")
        internal val WEEK_VIEW_HOUR_HEIGHT = floatPreferencesKey("week_view_hour_height")
        internal val FIRST_DAY_OF_WEEK = intPreferencesKey("first_day_of_week")
        internal val SHOW_WEEK_NUMBERS = booleanPreferencesKey("show_week_numbers")
        internal val SHOW_DECLINED_EVENTS = booleanPreferencesKey("show_declined_events")
        internal val QUICK_ADD_ENABLED = booleanPreferencesKey("quick_add_enabled")
        internal val TITLE_SUGGESTIONS_ENABLED = booleanPreferencesKey("title_suggestions_enabled")
        internal val WIDGET_DETAILED_ROWS = booleanPreferencesKey("widget_detailed_rows")
        internal val WIDGET_MAX_EVENTS_PER_DAY = intPreferencesKey("widget_max_events_per_day")
        internal val THEME = stringPreferencesKey("theme")
        internal val COLOR_SOURCE = stringPreferencesKey("color_source")
        internal val ACCENT_SEED = intPreferencesKey("accent_seed")
        internal val WIDGET_THEME_SOURCE = stringPreferencesKey("widget_theme_source")
        internal val WIDGET_COLOR_SOURCE = stringPreferencesKey("widget_color_source")
        internal val WIDGET_ACCENT_SEED = intPreferencesKey("widget_accent_seed")
        internal val CHANGE_NOTIFICATIONS_ENABLED = booleanPreferencesKey("change_notifications_enabled")
        internal val APP_LOCK_ENABLED = booleanPreferencesKey("app_lock_enabled")
        internal val NOTIFICATION_ASK_DONE = booleanPreferencesKey("notification_ask_done")
        internal val NOTIFICATION_PERMISSION_DENIED_COUNT = intPreferencesKey("notification_permission_denied_count")
        internal val CONTACTS_BIRTHDAYS_ENABLED = booleanPreferencesKey("contacts_birthdays_enabled")
        internal val BIRTHDAY_REMINDER = intPreferencesKey("birthday_reminder")
        internal val CONTACTS_BIRTHDAYS_COLOR = intPreferencesKey("contacts_birthdays_color")
        internal val CONTACT_BIRTHDAYS_LAST_SYNC = longPreferencesKey("contact_birthdays_last_sync")
        internal val CONTACTS_ANNIVERSARIES_ENABLED = booleanPreferencesKey("contacts_anniversaries_enabled")
        internal val ANNIVERSARY_REMINDER = intPreferencesKey("anniversary_reminder")
        internal val CONTACTS_ANNIVERSARIES_COLOR = intPreferencesKey("contacts_anniversaries_color")
        internal val CONTACT_ANNIVERSARIES_LAST_SYNC = longPreferencesKey("contact_anniversaries_last_sync")
        internal val UTC_SERIES_ZONE_REPAIRED = booleanPreferencesKey("utc_series_zone_repaired")
        internal val FEED_VALIDATORS_CLEARED_FOR_UTC_SERIES = booleanPreferencesKey("feed_validators_cleared_for_utc_series")
        internal val CREDENTIALS_MIGRATED = booleanPreferencesKey("credentials_migrated")

        /**
         * The settings a settings backup carries, with the type of each. Ids of this device's
         * calendars, the chosen default calendar, zoom levels, one-time flags and the toggles that
         * need a permission granted on the device are left out.
         */
        internal val BACKUP_KEYS: Map<Preferences.Key<*>, KClass<*>> = mapOf(
            DEVICE_CALENDAR_REMINDERS_ENABLED to Boolean::class,
            DEFAULT_REMINDER_TIMED to Int::class,
            DEFAULT_REMINDER_ALL_DAY to Int::class,
            DEFAULT_EVENT_DURATION to Int::class,
            SYNC_INTERVAL_MS to Long::class,
            SYNC_PAST_DAYS to Int::class,
            TIME_FORMAT to String::class,
            SHOW_EVENT_EMOJIS to Boolean::class,
            SHOW_MULTI_DAY_TIMED_IN_ALL_DAY_STRIP to Boolean::class,
            VIEW_MODE to String::class,
            FIRST_DAY_OF_WEEK to Int::class,
            SHOW_WEEK_NUMBERS to Boolean::class,
            SHOW_DECLINED_EVENTS to Boolean::class,
            QUICK_ADD_ENABLED to Boolean::class,
            TITLE_SUGGESTIONS_ENABLED to Boolean::class,
            WIDGET_DETAILED_ROWS to Boolean::class,
            WIDGET_MAX_EVENTS_PER_DAY to Int::class,
            THEME to String::class,
            COLOR_SOURCE to String::class,
            ACCENT_SEED to Int::class,
            WIDGET_THEME_SOURCE to String::class,
            WIDGET_COLOR_SOURCE to String::class,
            WIDGET_ACCENT_SEED to Int::class,
            APP_LOCK_ENABLED to Boolean::class,
            BIRTHDAY_REMINDER to Int::class,
            CONTACTS_BIRTHDAYS_COLOR to Int::class,
            ANNIVERSARY_REMINDER to Int::class,
            CONTACTS_ANNIVERSARIES_COLOR to Int::class,
        )

        /** Union of two id sets. */
        @JvmStatic
        fun <T> mergeSets(first: Set<T>, second: Set<T>): Set<T> = first + second
    }
}
