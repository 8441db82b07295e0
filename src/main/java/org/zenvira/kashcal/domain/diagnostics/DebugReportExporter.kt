/*
 * Produces a plain-text diagnostics report in the app cache and returns a shareable content URI
 * for it. export() holds a mutex, switches to the io dispatcher, clears older report files and has
 * writeReport fill the new one. writeReport writes a header and then a fixed order of titled
 * sections, each built by a helper that reads the database, the data store, WorkManager, sync
 * sessions or the platform wrapper. Every line passes through one write callback that masks it,
 * except the sync session JSON, whose fields are masked before encoding.
 */
package org.zenvira.kashcal.domain.diagnostics

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.Writer
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.sync.session.SyncSession
import org.zenvira.kashcal.sync.session.SyncSessionStore

/**
 * Builds the on-demand debug report file.
 *
 * The file is written on the injected io dispatcher, and report lines go through
 * [DebugReportMasker] before they are written.
 *
 * The destination is `cacheDir/shared`. Earlier reports there are deleted before the next one
 * is written.
 */
@Singleton
class DebugReportExporter
    /**
     * The zone, clock and URI factory are functions so other callers can supply their own; the
     * injected constructor below fills them with the system zone, the current instant and a
     * FileProvider URI.
     */
    constructor(
        private val context: Context,
        private val database: KashCalDatabase,
        private val dataStore: KashCalDataStore,
        private val syncSessionStore: SyncSessionStore,
        private val workManager: WorkManager,
        private val platform: DebugReportPlatform,
        private val ioDispatcher: CoroutineDispatcher,
        private val zone: () -> ZoneId,
        private val clock: () -> Instant,
        private val contentUri: (File) -> Uri,
    ) {
        // Used by Hilt; it forwards to the primary constructor with the application context and
        // the system defaults.
        @Inject
        constructor(
            @ApplicationContext context: Context,
            database: KashCalDatabase,
            dataStore: KashCalDataStore,
            syncSessionStore: SyncSessionStore,
            workManager: WorkManager,
            platform: DebugReportPlatform,
            ioDispatcher: CoroutineDispatcher,
        ) : this(
            context,
            database,
            dataStore,
            syncSessionStore,
            workManager,
            platform,
            ioDispatcher,
            { ZoneId.systemDefault() },
            { Instant.now() },
            { file ->
                FileProvider.getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file)
            },
        )

        // Serialises export() calls, so one call's cleanup of older reports cannot delete a file
        // another call is still writing.
        private val mutex = Mutex()

        // Used for every timestamp in the body; Locale.US keeps the digits ASCII on any device,
        // and the xxx part adds the zone offset, such as +01:00.
        private val timeFormat: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss xxx", Locale.US)

        // Minute resolution with no spaces or colons, for the file name only; two exports in the
        // same minute get the same name, which the cleanup step tolerates.
        private val fileTimeFormat: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyyMMdd-HHmm", Locale.US)

        // ignoreUnknownKeys only affects decoding, and this instance is only used to encode sync
        // sessions.
        private val json: Json =
            Json {
                ignoreUnknownKeys = true
            }

        /**
         * Write a fresh report and return a content URI to attach.
         *
         * Failures while writing the file come back as a failed [Result]; cancellation is rethrown.
         */
        suspend fun export(): Result<Uri> =
            mutex.withLock {
                // All file and database work, including the blocking WorkManager get() in
                // writeSetup, runs on this dispatcher.
                withContext(ioDispatcher) {
                    // mkdirs' result is ignored; if the directory cannot be created, listFiles
                    // returns null and the ?. chain skips cleanup, and the write below then fails
                    // into Result.failure.
                    val dir = File(context.cacheDir, SHARED_DIR).apply { mkdirs() }
                    // Only files matching both the report prefix and suffix are removed, so other
                    // shared files in the folder survive.
                    dir
                        .listFiles()
                        ?.filter { it.name.startsWith(FILE_PREFIX) && it.name.endsWith(FILE_SUFFIX) }
                        ?.forEach { it.delete() }

                    // The instant is read once so the file name and the Created line show the same
                    // time.
                    val now = clock()
                    val zone = zone()
                    val file = File(dir, "$FILE_PREFIX${fileTimeFormat.format(now.atZone(zone))}$FILE_SUFFIX")

                    try {
                        // use closes and flushes the writer even when writeReport throws, and the
                        // URI is made only after the file is complete.
                        file.bufferedWriter().use { out -> writeReport(out, now, zone) }
                        Result.success(contentUri(file))
                    } catch (e: CancellationException) {
                        file.delete()
                        throw e
                    } catch (e: Exception) {
                        // Section failures never reach here because section() catches them; this
                        // catches header failures such as getPackageInfo and I/O errors, and the
                        // half-written file is removed.
                        file.delete()
                        Result.failure(e)
                    }
                }
            }

        private suspend fun writeReport(
            out: Writer,
            now: Instant,
            zone: ZoneId,
        ) {
            // `write` masks each line; `raw` writes it unchanged.
            val raw = { line: String ->
                out.write(line)
                out.write("\n")
            }
            // Every call to write goes through DebugReportMasker.mask before raw adds the newline.
            val write = { line: String -> raw(DebugReportMasker.mask(line)) }
            // Binds the zone once so helpers only pass an epoch value.
            val time = { epochMs: Long? -> formatTime(epochMs, zone) }

            write("KashCal debug report")
            write("Created   ${time(now.toEpochMilli())}")
            // This call sits outside any section, so if it throws the whole export fails.
            val pkg = context.packageManager.getPackageInfo(context.packageName, 0)
            write("App       ${pkg.versionName} (${PackageInfoCompat.getLongVersionCode(pkg)})")
            write("Device    ${Build.MANUFACTURER} ${Build.MODEL}")
            write("Android   ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
            write("Locale    ${Locale.getDefault().toLanguageTag()}")

            // Each section gets a blank line and an == title == header, and a failure inside it is
            // confined to that section.
            section(write, "Why the app closed recently") { writeExits(write, time) }

            section(write, "Setup") { writeSetup(write, time) }

            section(write, "Waiting changes") { writeWaitingChanges(write, time) }

            section(write, "Sync history") {
                // Reads the current session list once; if it is empty, "none" is written and the
                // loop below writes nothing.
                val sessions = syncSessionStore.sessions.value
                if (sessions.isEmpty()) {
                    write("none")
                }
                // Each session becomes one line of JSON built with its generated serializer.
                val encoder = SyncSession.serializer()
                sessions.forEach { session ->
                    // The session's text fields are masked one by one; the encoded JSON is written raw.
                    raw(json.encodeToString(encoder, session.masked()))
                }
            }

            section(write, "App log") { writeAppLog(write) }

            section(write, "Crash log") {
                // Int.MAX_VALUE as the limit means the exporter does not cap the crash buffer, and
                // write is the line callback, so each crash line is masked.
                platform.readLog(CRASH_LOG_ARGS, Int.MAX_VALUE, write)
            }
        }

        private fun writeExits(
            write: (String) -> Unit,
            time: (Long?) -> String,
        ) {
            // As in the sync history, "none recorded" is written for an empty list and the loop
            // then does nothing.
            val exits = platform.exitRecords()
            if (exits.isEmpty()) {
                write("none recorded")
            }
            exits.forEach { exit ->
                write("${time(exit.timestampMs)}  ${exit.reason}  status ${exit.status}  ${exit.description.orEmpty()}".trim())
                // Stack trace lines are indented by four spaces under their exit line.
                exit.trace?.lines()?.forEach { write("    $it") }
            }
        }

        private suspend fun writeSetup(
            write: (String) -> Unit,
            time: (Long?) -> String,
        ) {
            val accounts = database.accountsDao().getAllOnce()
            // Counts accounts per provider name; two accounts of provider A and one of B print as
            // "Accounts: A 2, B 1", sorted by name, and no accounts print as "Accounts: none".
            val byProvider = accounts.groupingBy { it.provider.name }.eachCount()
            write("Accounts: " + byProvider.toSortedMap().entries.joinToString(", ") { "${it.key} ${it.value}" }
                .ifEmpty { "none" })
            accounts.forEach { account ->
                write(
                    "Account ${account.id} ${account.provider.name}: last sync ${time(account.lastSyncAt)}, " +
                        "last success ${time(account.lastSuccessfulSyncAt)}, failures ${account.consecutiveSyncFailures}",
                )
            }

            val calendars = database.calendarsDao().getAllOnce()
            write(
                "Calendars: ${calendars.size} (${calendars.count { !it.isVisible }} hidden, " +
                    "${calendars.count { it.isReadOnly }} read-only)",
            )

            write("ICS subscriptions: ${database.icsSubscriptionsDao().getCount()}")

            // first() takes the current value of each data store flow.
            val deviceEnabled = dataStore.deviceCalendarsEnabled.first()
            val enabledDevice = dataStore.enabledDeviceCalendarIds.first()
            write("Device calendars: ${if (deviceEnabled) "on" else "off"}, ${enabledDevice.size} enabled")

            write("Sync: every ${dataStore.syncIntervalMinutes.first()} min, lookback ${dataStore.syncPastDays.first()} days")

            write("Permissions: " + platform.permissionStates().joinToString(", ") { perm ->
                "${perm.name} ${if (perm.granted) "granted" else "denied"}"
            })

            val power = platform.powerState()
            write("Exact alarms: ${if (power.canScheduleExactAlarms) "allowed" else "not allowed"}")
            write("Battery optimisation: ${if (power.ignoringBatteryOptimizations) "exempt" else "applied"}")
            write("Standby bucket: ${power.standbyBucket}")
            write("Background restricted: ${if (power.backgroundRestricted) "yes" else "no"}")

            write("Pending reminders: ${database.scheduledRemindersDao().getPendingCount()}")

            // Passing every WorkInfo.State includes finished and cancelled work, and get() blocks
            // on the future, which is acceptable on the io dispatcher.
            val work = workManager.getWorkInfos(
                WorkQuery.Builder.fromStates(WorkInfo.State.values().toList()).build(),
            ).get()
            write("Work: ${work.size}")
            work.forEach { info ->
                write("  ${info.state}  attempts ${info.runAttemptCount}  ${info.tags.sorted().joinToString(" ")}")
            }

            // The schema version comes from the open helper, followed by one COUNT(*) per listed
            // table.
            write(
                "Database: version ${database.openHelper.readableDatabase.version}; " +
                    COUNTED_TABLES.joinToString(", ") { table -> "$table ${rowCount(table)}" },
            )
        }

        private suspend fun writeWaitingChanges(
            write: (String) -> Unit,
            time: (Long?) -> String,
        ) {
            val all = database.pendingOperationsDao().getAll()
            // Status counts for all queued operations, for example "FAILED 1, PENDING 3", or
            // "none" when the queue is empty.
            write(
                all.groupingBy { it.status }.eachCount()
                    .toSortedMap()
                    .entries.joinToString(", ") { "${it.key} ${it.value}" }
                    .ifEmpty { "none" },
            )

            // Only failed or abandoned operations get detail lines; otherwise the section ends
            // after the counts.
            val problem = all.filter { it.status == "FAILED" || it.status == "ABANDONED" }
            if (problem.isEmpty()) return

            // Event ids are deduplicated so each event is fetched once, then keyed by id for
            // lookup.
            val events = database.eventsDao().getByIds(problem.map { it.eventId }.distinct())
                .associateBy { it.id }
            val calendarNames = database.calendarsDao().getAllOnce()
                .associate { it.id to it.displayName }

            problem.forEach { pending ->
                write(
                    "#${pending.id}  ${pending.operation}  ${pending.status}  retries ${pending.retryCount}  " +
                        "queued ${time(pending.createdAt)}  failed ${time(pending.failedAt)}",
                )
                val event = events[pending.eventId]
                if (event == null) {
                    // A queued DELETE removes the row first and syncs later, so a missing event
                    // is normal there, not a fault.
                    write(
                        if (pending.operation == "DELETE" &&
                            pending.targetUrl != null &&
                            pending.sourceCalendarId != null
                        ) {
                            "    event removed locally, server delete queued (id ${pending.eventId})"
                        } else {
                            "    event missing (id ${pending.eventId})"
                        },
                    )
                } else {
                    // Newlines in the title become spaces so it stays on one report line; a null
                    // or blank title prints as (no title).
                    val title = event.title?.takeIf { it.isNotBlank() }
                        ?.let { "\"${it.replace('\n', ' ')}\"" } ?: "(no title)"
                    // Falls back to the raw calendar id when no calendar with that id is listed.
                    val calendar = calendarNames[event.calendarId] ?: "calendar ${event.calendarId}"
                    write("    event ${event.id}  $title  in $calendar")
                }
                // A multi-line error is written line by line, each indented under its operation.
                pending.lastError?.takeIf { it.isNotBlank() }
                    ?.lines()?.forEach { write("    $it") }
            }
        }

        // The deque acts as a sliding window; after the 10,001st line is added, the oldest is
        // dropped, so at most the newest 10,000 lines are kept.
        private suspend fun writeAppLog(write: (String) -> Unit) {
            // Reads up to MAX_APP_LOG_READ_LINES lines and keeps only the newest MAX_APP_LOG_LINES.
            val kept = ArrayDeque<String>()
            try {
                platform.readLog(APP_LOG_ARGS, MAX_APP_LOG_READ_LINES) { line ->
                    kept.addLast(line)
                    if (kept.size > MAX_APP_LOG_LINES) kept.removeFirst()
                }
            } finally {
                // Whatever was read is written even when the read fails part way.
                kept.forEach(write)
            }
        }

        // Lines the body wrote before failing stay in the report, followed by a line such as
        // "unavailable (IllegalStateException)".
        private suspend fun section(
            write: (String) -> Unit,
            title: String,
            body: suspend () -> Unit,
        ) {
            write("")
            write("== $title ==")
            try {
                body()
            } catch (e: CancellationException) {
                // Cancellation is not turned into an "unavailable" line, so it stops the whole
                // export.
                throw e
            } catch (e: Exception) {
                // A failing section is noted and the rest of the report is still written.
                write("unavailable (${e.javaClass.simpleName})")
            }
        }

        // A cursor with no rows yields 0.
        private fun rowCount(table: String): Long =
            // `table` is a fixed string from [COUNTED_TABLES], never user input.
            database.query("SELECT COUNT(*) FROM $table", null).use { cursor ->
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            }

        // A null, zero or negative value prints as "-"; otherwise the instant is shown in the
        // given zone.
        private fun formatTime(
            epochMs: Long?,
            zone: ZoneId,
        ): String =
            if (epochMs == null || epochMs <= 0L) "-" else timeFormat.format(Instant.ofEpochMilli(epochMs).atZone(zone))

        // Returns a copy with the free-text fields masked; other fields are unchanged, and null
        // optional fields stay null.
        private fun SyncSession.masked(): SyncSession =
            copy(
                id = DebugReportMasker.mask(id),
                calendarName = DebugReportMasker.mask(calendarName),
                errorStage = errorStage?.let { DebugReportMasker.mask(it) },
                errorMessage = errorMessage?.let { DebugReportMasker.mask(it) },
                warnings = warnings?.map { DebugReportMasker.mask(it) },
            )

        private companion object {
            const val SHARED_DIR = "shared"
            // The prefix and suffix are used both to name reports and to find old ones, so
            // renaming them leaves earlier reports behind.
            const val FILE_PREFIX = "kashcal-debug-report-"
            const val FILE_SUFFIX = ".txt"
            // FileProvider.getUriForFile expects a provider registered under the package name plus
            // this suffix whose paths cover cacheDir/shared; otherwise the URI step throws and
            // export returns a failure.
            const val AUTHORITY_SUFFIX = ".fileprovider"

            // The app log keeps this many lines and reads four times as many from logcat.
            const val MAX_APP_LOG_LINES = 10_000
            // 10,000 × 4 = 40,000 lines read at most.
            const val MAX_APP_LOG_READ_LINES = MAX_APP_LOG_LINES * 4

            // logcat arguments: -d dumps and exits, -t limits output to the most recent lines, -b
            // picks the buffers and -v threadtime sets the line format.
            val APP_LOG_ARGS = listOf("-d", "-t", MAX_APP_LOG_LINES.toString(), "-b", "main,system", "-v", "threadtime")
            // Same dump format as the app log, but only the crash buffer and no -t limit.
            val CRASH_LOG_ARGS = listOf("-d", "-b", "crash", "-v", "threadtime")

            // Table names inserted directly into rowCount's SQL; each entry must be an existing
            // table, or the Setup section ends as unavailable.
            val COUNTED_TABLES =
                listOf(
                    "events",
                    "occurrences",
                    "calendars",
                    "accounts",
                    "pending_operations",
                    "scheduled_reminders",
                )
        }
    }
