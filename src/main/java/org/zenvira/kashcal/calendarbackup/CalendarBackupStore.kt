/*
 * Keeps calendar-backup settings, run status and a dismissed hint in one private preferences file,
 * and mirrors each in a StateFlow that is filled once at construction. Each update method takes
 * the shared lock, passes the current value to the caller's transform, queues the result for the
 * preferences file, then publishes it to the flow. Because all three updates share one lock,
 * concurrent read-modify-write calls run one after another and none of them is lost. Loaders fall
 * back to defaults for missing, out-of-range or unparseable stored values.
 */
package org.zenvira.kashcal.calendarbackup

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import unnamed.CalendarBackupFolderProblem
import unnamed.CalendarBackupResult
import unnamed.CalendarBackupSettings
import unnamed.CalendarBackupRecord as CalendarBackupStatus
import unnamed.DismissedHint

/**
 * Persistent store for calendar-backup [CalendarBackupSettings] and
 * [CalendarBackupStatus].
 */
@Singleton
class CalendarBackupStore @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Keys of the preference file; renaming one makes values already stored under it unreadable,
     * so they load as defaults.
     */
    companion object {
        private const val PREFS_NAME = "calendar_backup"
        private const val K_ENABLED = "enabled"
        private const val K_FOLDER_URI = "folder_uri"
        private const val K_FOLDER_NAME = "folder_name"
        private const val K_INTERVAL = "interval_hours"
        private const val K_KEEP = "keep_count"
        private const val K_RESULTS = "results"
        private const val K_LAST_CHECKED = "last_checked"
        private const val K_FOLDER_PROBLEM = "folder_problem"
        private const val K_FAILED_RUNS = "failed_runs"
        private const val K_NOTIFIED_ALERT = "notified_alert"
        private const val K_DISMISSED_HINT = "dismissed_notifications_hint"

        /**
         * ignoreUnknownKeys lets stored result JSON that carries fields CalendarBackupResult does
         * not declare still decode instead of throwing.
         */
        private val json = Json { ignoreUnknownKeys = true }
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A single lock guards settings, status and hint alike, so transforms of different kinds never
     * interleave either.
     */
    private val lock = Any()

    /**
     * The initializers run in declaration order, so prefs must be declared above these flows,
     * which read it during construction.
     */
    private val settings = MutableStateFlow(loadSettings())
    val settingsState: StateFlow<CalendarBackupSettings> = settings.asStateFlow()

    private val status = MutableStateFlow(loadStatus())
    val statusState: StateFlow<CalendarBackupStatus> = status.asStateFlow()

    private val dismissed = MutableStateFlow<DismissedHint?>(loadDismissedHint())
    val dismissedState: StateFlow<DismissedHint?> = dismissed.asStateFlow()

    /**
     * The transform's result is normalized before saving: an interval outside 1..720 resets to 12
     * (0 → 12, 721 → 12), while keepCount is clamped (50 → 30, 0 → 1).
     */
    fun updateSettings(transform: (CalendarBackupSettings) -> CalendarBackupSettings) {
        synchronized(lock) {
            val updated = transform(settings.value).let {
                it.copy(
                    intervalHours = it.intervalHours.takeIf { h -> h in 1..720 } ?: 12,
                    keepCount = it.keepCount.coerceIn(1, 30),
                )
            }
            // apply() queues the disk write without blocking; the flow is updated right
            // afterwards, inside the same lock.
            prefs.edit()
                .putBoolean(K_ENABLED, updated.enabled)
                .putString(K_FOLDER_URI, updated.folderUri)
                .putString(K_FOLDER_NAME, updated.folderName)
                .putInt(K_INTERVAL, updated.intervalHours)
                .putInt(K_KEEP, updated.keepCount)
                .apply()
            settings.value = updated
        }
    }

    /**
     * Results are keyed by Long calendar id but written as string keys, because JSON object keys
     * are strings; loadStatus converts them back.
     */
    fun updateStatus(transform: (CalendarBackupStatus) -> CalendarBackupStatus) {
        synchronized(lock) {
            val updated = transform(status.value)
            // A null lastChecked is written as -1, which loadStatus reads back as null, so a
            // stored -1 and "never checked" look the same.
            prefs.edit()
                .putLong(K_LAST_CHECKED, updated.lastChecked ?: -1L)
                .putString(
                    K_RESULTS,
                    json.encodeToString(
                        MapSerializer(String.serializer(), CalendarBackupResult.serializer()),
                        updated.results.mapKeys { it.key.toString() },
                    ),
                )
                .putString(K_FOLDER_PROBLEM, updated.folderProblem?.name)
                .putInt(K_FAILED_RUNS, updated.failedRuns)
                .putString(K_NOTIFIED_ALERT, updated.notifiedAlert)
                .apply()
            status.value = updated
        }
    }

    /**
     * The hint is stored by enum name; passing null removes the key, so a later load returns null.
     */
    fun setDismissedHint(hint: DismissedHint?) {
        synchronized(lock) {
            prefs.edit().putString(K_DISMISSED_HINT, hint?.name).apply()
            dismissed.value = hint
        }
    }

    /**
     * Unlike updateSettings, which clamps, an out-of-range stored value here falls back to the
     * default (a stored keep of 50 loads as 3).
     */
    private fun loadSettings() = CalendarBackupSettings(
        enabled = prefs.getBoolean(K_ENABLED, false),
        folderUri = prefs.getString(K_FOLDER_URI, null),
        folderName = prefs.getString(K_FOLDER_NAME, null),
        intervalHours = prefs.getInt(K_INTERVAL, 12).takeIf { it in 1..720 } ?: 12,
        keepCount = prefs.getInt(K_KEEP, 3).takeIf { it in 1..30 } ?: 3,
    )

    private fun loadStatus(): CalendarBackupStatus {
        // Stored keys are calendar ids as strings; entries whose key is not a number are dropped.
        val results: Map<Long, CalendarBackupResult> = prefs.getString(K_RESULTS, null)?.let { raw ->
            try {
                // Any decoding failure makes the whole results map empty rather than keeping
                // partial entries.
                val rawMap = json.decodeFromString(
                    MapSerializer(String.serializer(), CalendarBackupResult.serializer()),
                    raw,
                )
                rawMap.entries.mapNotNull { (k, v) -> k.toLongOrNull()?.let { it to v } }.toMap()
            } catch (e: Exception) {
                null
            }
        }.orEmpty()

        // A stored problem name that matches no current enum entry loads as null.
        return CalendarBackupStatus(
            lastChecked = prefs.getLong(K_LAST_CHECKED, -1L).takeIf { it != -1L },
            results = results,
            folderProblem = prefs.getString(K_FOLDER_PROBLEM, null)
                ?.let { raw -> CalendarBackupFolderProblem.entries.firstOrNull { it.name == raw } },
            failedRuns = prefs.getInt(K_FAILED_RUNS, 0),
            notifiedAlert = prefs.getString(K_NOTIFIED_ALERT, null),
        )
    }

    /**
     * An unknown stored name loads as null, the same as no dismissed hint.
     */
    private fun loadDismissedHint(): DismissedHint? = prefs.getString(K_DISMISSED_HINT, null)
        ?.let { raw -> DismissedHint.entries.firstOrNull { it.name == raw } }
}
