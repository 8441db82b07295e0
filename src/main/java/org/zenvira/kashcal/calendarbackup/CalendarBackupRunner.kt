package org.zenvira.kashcal.calendarbackup

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.R
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.util.foldFileNameCase
import unnamed.BackupAlert
import unnamed.BackupAlerts
import unnamed.BackupFileNames
import unnamed.BackupFolder
import unnamed.BackupProblem
import unnamed.BackupSummary
import unnamed.BackupTrigger
import unnamed.CalendarBackupResult
import unnamed.CalendarBackupStatus
import unnamed.CalendarLabel
import unnamed.ClearAlert
import unnamed.CompletedBackup
import unnamed.FailedFilesAlert
import unnamed.FolderException
import unnamed.FolderFile
import unnamed.KeepAlert
import unnamed.LocalCalendar
import unnamed.NotificationState
import unnamed.OfflineCalendarSource
import unnamed.ShowAlert
import unnamed.SkippedBackup
import unnamed.UnreachableFolderAlert
import unnamed.UnsupportedFolderAlert
import java.time.Instant
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Writes each local calendar to its own `.ics` file in the backup folder, keeping
 * timestamped copies of the previous file, and raises or clears the failure notification.
 */
@Singleton
class CalendarBackupRunner @Inject constructor(
    private val store: CalendarBackupStore,
    private val folder: BackupFolder,
    private val eventSource: OfflineCalendarSource,
    private val notifications: BackupAlerts,
) {
    /**
     * Supplies the millisecond timestamps for results and status, and the copy name when a file
     * has no modification time.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }

    /**
     * Chooses whether to post, cancel or leave the failure notification, reading the status that
     * backupCalendars has just updated for this run. A ONE_TIME run never posts a new alert. Other
     * runs post at once on NO_ACCESS or UNSUPPORTED; on FAILED or failed files they post only once
     * failedRuns is at least 2.
     */
    private fun updateFailureNotification(outcome: CompletedBackup, folderName: String?) {
        val status = store.statusState.value
        val failureStreak = status.failedRuns
        val lastAlertKind = status.notifiedAlert
        val failedFiles = outcome.failedFiles
        val problem = outcome.problem
        // A fully clean run clears the alert whatever the trigger, including ONE_TIME.
        val decision = if (problem == null && failedFiles.isEmpty()) {
            ClearAlert
        } else if (outcome.trigger != BackupTrigger.ONE_TIME &&
            (problem == BackupProblem.NO_ACCESS || problem == BackupProblem.UNSUPPORTED || failureStreak >= 2)
        ) {
            // A null problem at this point means only some files failed, so the alert lists them;
            // FAILED and NO_ACCESS both map to the unreachable-folder alert.
            val alert: BackupAlert = when (problem) {
                null -> FailedFilesAlert(failedFiles)
                BackupProblem.UNSUPPORTED -> UnsupportedFolderAlert(folderName)
                else -> UnreachableFolderAlert(folderName)
            }
            // The same kind of alert is not raised twice in a row
            if (alert.kind != lastAlertKind) ShowAlert(alert) else KeepAlert
        } else {
            KeepAlert
        }

        // notifiedAlert is written only when a notification is actually posted, so the repeat
        // check compares against the last posted kind.
        when (decision) {
            is ShowAlert -> {
                val shown = notifications as CalendarBackupNotifications
                // Without the permission nothing is posted and notifiedAlert stays as it was, so
                // the same alert is tried again on a later run.
                if (shown.getPermissionStatus() == NotificationState.ON) {
                    val context = shown.context
                    val resources = context.resources
                    val text = when (val alert = decision.alert) {
                        is UnreachableFolderAlert -> resources.getString(
                            R.string.calendar_backup_alert_unreachable,
                            alert.folderName ?: resources.getString(R.string.calendar_backup_folder_unnamed),
                        )
                        is UnsupportedFolderAlert -> resources.getString(
                            R.string.calendar_backup_alert_unsupported,
                            alert.folderName ?: resources.getString(R.string.calendar_backup_folder_unnamed),
                        )
                        is FailedFilesAlert -> if (alert.files.size == 1) {
                            resources.getString(R.string.calendar_backup_alert_file_retry, alert.files.single())
                        } else {
                            // The count is passed twice: once to pick the plural form and once as
                            // the format argument.
                            resources.getQuantityString(
                                R.plurals.calendar_backup_alert_files_retry,
                                alert.files.size,
                                alert.files.size,
                            )
                        }
                    }
                    // The channel id must match a channel registered elsewhere for the
                    // notification to appear on Android 8 and later.
                    val builder = NotificationCompat.Builder(context, "calendar_backup")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.calendar_backup_failed_title))
                        .setContentText(text)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setCategory(NotificationCompat.CATEGORY_ERROR)
                        .setAutoCancel(true)
                    // Tapping the notification opens settings with the extra that asks for the
                    // calendar backup section.
                    val intent = Intent(context, SettingsActivity::class.java)
                    intent.putExtra("open_calendar_backup", true)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // refreshes its extras; FLAG_IMMUTABLE is required from Android 12.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                    builder.setContentIntent(pendingIntent)
                    val notification = builder.build()
                    // The fixed tag and id are the same ones cancelled below, so a new alert
                    // replaces the old one and a clean run removes it.
                    shown.notificationManager.notify("calendar_backup", 1, notification)
                    store.updateStatus { it.copy(notifiedAlert = decision.alert.kind) }
                }
            }
            ClearAlert -> (notifications as CalendarBackupNotifications)
                .notificationManager.cancel("calendar_backup", 1)
            KeepAlert -> Unit
        }
    }

    /**
     * Backs up every local calendar to the folder and collects per-calendar results plus the names
     * of files that failed. Folder-wide problems are thrown as FolderException for backupCalendars
     * to turn into a summary.
     */
    private suspend fun backupToFolder(folderUri: String, keepCopies: Int): BackupSummary {
        if (!folder.hasAccess(folderUri)) throw FolderException(BackupProblem.NO_ACCESS)
        if (!folder.inspect(folderUri).isSupported) throw FolderException(BackupProblem.UNSUPPORTED)

        val calendars = eventSource.localCalendars()
        val baseNames = BackupFileNames.uniqueBaseNames(
            calendars.map { CalendarLabel(it.id, it.displayName, it.accountName) },
        )
        // Keyed by case-folded name so lookups match the folder's files regardless of letter case.
        // The map is updated as copies are made or deleted, keeping later calendars in this run
        // consistent with the folder.
        val files = folder.listFiles(folderUri)
            .associateBy { foldFileNameCase(it.name) }
            .toMutableMap()
        // LinkedHashMap keeps the results in calendar order.
        val results = LinkedHashMap<Long, CalendarBackupResult>()
        val failedFiles = ArrayList<String>()

        for (calendar in calendars) {
            val baseName = baseNames.getValue(calendar.id)
            val fileName = "$baseName.ics"
            val result = try {
                backupCalendarFile(folderUri, calendar, baseName, keepCopies, files)
            } catch (e: CancellationException) {
                throw e
            } catch (e: FolderException) {
                // Losing access to the folder ends the run; other folder errors fail only this calendar
                if (e.problem == BackupProblem.NO_ACCESS) throw e
                // Other folder problems, such as NAME_TAKEN after five clashes, fail only this
                // calendar and the loop moves on.
                CalendarBackupResult(CalendarBackupStatus.FAILED, clock(), fileName)
            } catch (e: Exception) {
                Log.w(
                    "CalendarBackupRunner",
                    "Backup of calendar ${calendar.id} failed: ${e.javaClass.simpleName}",
                )
                CalendarBackupResult(CalendarBackupStatus.FAILED, clock(), fileName)
            }
            results[calendar.id] = result
            if (result.status == CalendarBackupStatus.FAILED) {
                failedFiles.add(fileName)
            }
        }
        // The problem is null because any folder-wide problem has already been thrown.
        return BackupSummary(null, results, failedFiles)
    }

    /**
     * Exports one calendar and writes it as baseName.ics, first copying the existing file to a
     * timestamped name when copies are kept, then pruning surplus copies.
     */
    private suspend fun backupCalendarFile(
        folderUri: String,
        calendar: LocalCalendar,
        baseName: String,
        keepCopies: Int,
        files: MutableMap<String, FolderFile>,
    ): CalendarBackupResult {
        val fileName = "$baseName.ics"
        val ics = eventSource.exportCalendar(calendar)
        // A null export yields EMPTY: the existing file is left untouched and only surplus copies
        // are pruned.
        if (ics == null) {
            // Nothing to export: the current file stays, only surplus copies are pruned
            removeOldCopies(baseName, keepCopies, files, null)
            return CalendarBackupResult(CalendarBackupStatus.EMPTY, clock(), fileName)
        }

        val existing = files[foldFileNameCase(fileName)]
        // Once started, the copy and the write run to the end even if the coroutine is cancelled,
        // so a copy is never left without the new file written after it. With keepCopies 0 or no
        // existing file, no copy is made.
        val newestCopy = withContext(NonCancellable) {
            val copyName = if (existing != null && keepCopies > 0) {
                createUniqueFile(folderUri, baseName, existing, files)
            } else {
                null
            }
            folder.writeFile(folderUri, fileName, ics)
            copyName
        }
        // Pruning runs outside the NonCancellable block, so cancellation can stop it between
        // deletions.
        removeOldCopies(baseName, keepCopies, files, newestCopy)
        return CalendarBackupResult(CalendarBackupStatus.UPDATED, clock(), fileName)
    }

    /**
     * Copies [current] into a new file named after [baseName] and its modification time,
     * moving on by a second while the name is taken. Returns the new file's name.
     */
    private suspend fun createUniqueFile(
        folderUri: String,
        baseName: String,
        current: FolderFile,
        files: MutableMap<String, FolderFile>,
    ): String {
        // Without a modification time, the current time names the copy.
        var timestamp = current.lastModified ?: clock()
        var nameClashes = 0
        while (true) {
            val copyName = BackupFileNames.copyName(baseName, Instant.ofEpochMilli(timestamp))
            // A name already in the map is skipped without calling the folder, and such skips do
            // not count toward the clash limit.
            if (!files.containsKey(foldFileNameCase(copyName))) {
                val copy = try {
                    folder.createFile(folderUri, copyName)
                } catch (e: FolderException) {
                    // NAME_TAKEN means the file exists but was not in the map, for example created
                    // after the listing; the fifth such clash, or any other problem, is rethrown.
                    // With clashes at t and t+1s the copy is tried at t+2s.
                    if (e.problem != BackupProblem.NAME_TAKEN || ++nameClashes >= 5) throw e
                    null
                }
                if (copy != null) {
                    try {
                        folder.copyContent(current.uri, copy.uri)
                    } catch (e: Exception) {
                        // Don't leave a half-written copy behind
                        try {
                            folder.delete(copy.uri)
                        } catch (ignored: Throwable) {
                        }
                        throw e
                    }
                    // Recorded so later name checks and pruning see the new copy.
                    files[foldFileNameCase(copyName)] = copy
                    return copyName
                }
            }
            // Moving on by one second gives the next candidate name.
            timestamp += 1000L
        }
    }

    /**
     * Returns SkippedBackup or CompletedBackup. The shared mutex keeps runs from overlapping, so
     * status reads and writes within a run are not interleaved with another run.
     */
    suspend fun backupCalendars(trigger: BackupTrigger): Any = mutex.withLock {
        val settings = store.settingsState.value
        val folderUri = settings.folderUri
        // An unconfigured setup or a missing folder skips the run without touching status or
        // notifications.
        if (!settings.isConfigured || folderUri == null) {
            return@withLock SkippedBackup
        }
        val status = store.statusState.value
        val summary = try {
            backupToFolder(folderUri, settings.keepCount)
        } catch (e: CancellationException) {
            throw e
        } catch (e: FolderException) {
            // A folder-wide problem keeps the previous per-calendar results and reports no failed
            // files.
            BackupSummary(e.problem, status.results, emptyList())
        } catch (e: Exception) {
            Log.w("CalendarBackupRunner", "Backup failed: ${e.javaClass.simpleName}")
            BackupSummary(BackupProblem.FAILED, status.results, emptyList())
        }

        // Settings may have changed while the backup ran
        val current = store.settingsState.value
        // If backup was turned off or the folder changed during the run, the outcome is dropped:
        // nothing is recorded and the notification is left as it was.
        if (!current.enabled || current.folderUri != folderUri) {
            return@withLock SkippedBackup
        }
        val failedFiles = summary.failedFiles
        val hasProblem = summary.problem != null || failedFiles.isNotEmpty()
        val now = clock()
        // Recorded before the notification decision, which reads the updated failedRuns and
        // notifiedAlert.
        store.updateStatus { it.recordRun(now, summary, hasProblem) }
        val outcome = CompletedBackup(trigger, summary.problem, failedFiles)
        updateFailureNotification(outcome, current.folderName)
        outcome
    }

    /**
     * Deletes the copies of baseName that BackupFileNames.copiesToRemove selects, given keepCopies
     * and the copy just made, if any.
     */
    private suspend fun removeOldCopies(
        baseName: String,
        keepCopies: Int,
        files: MutableMap<String, FolderFile>,
        newestCopy: String?,
    ) {
        // Only regular files are offered as candidates; directory names are left out.
        val copyNames = files.values.filter { it.isFile }.map { it.name }
        for (name in BackupFileNames.copiesToRemove(copyNames, baseName, keepCopies, newestCopy)) {
            val key = foldFileNameCase(name)
            // Names no longer in the map are skipped.
            val file = files[key] ?: continue
            try {
                // The entry is removed only when the delete reports success. Errors are logged and
                // pruning continues, so an undeletable copy neither stops the loop nor fails the
                // calendar.
                if (folder.delete(file.uri)) {
                    files.remove(key)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("CalendarBackupRunner", "Could not remove an old copy: ${e.javaClass.simpleName}")
            }
        }
    }

    /**
     * Held in the companion, so one lock covers every instance of the runner.
     */
    companion object {
        /** Serializes backup runs. */
        private val mutex = Mutex()
    }
}
