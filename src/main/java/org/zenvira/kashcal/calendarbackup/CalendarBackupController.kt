package org.zenvira.kashcal.calendarbackup

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import unnamed.BackupCalendarRef
import unnamed.BackupFileNames
import unnamed.BackupFolderSource
import unnamed.BackupNotifications
import unnamed.CalendarBackupScheduler
import unnamed.CalendarBackupUiState
import unnamed.ExportFileNamer
import unnamed.FolderAccepted
import unnamed.FolderAccessException
import unnamed.FolderRefused
import unnamed.FolderSelectionResult
import unnamed.OfflineCalendarSource
import unnamed.RefusedReason
import unnamed.assignFileNames
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Applies changes to the calendar backup settings and exposes the combined backup state.
 */
@Singleton
class CalendarBackupController @Inject constructor(
    val store: CalendarBackupStore,
    private val backupFolder: BackupFolderSource,
    val scheduler: CalendarBackupScheduler,
    val reconciler: CalendarBackupReconciler,
    val notifications: BackupNotifications,
    private val calendarSource: OfflineCalendarSource
) {

    private val settingsControllerPermState = MutableStateFlow(notifications.getPermissionStatus())
    val scope get() = settingsControllerPermState

    /** Settings, status, running work, calendars, permission and dismiss state combined. */
    val state: Flow<CalendarBackupUiState> = combine(
        store.settingsState,
        store.statusState,
        scheduler.observeBackupRunning(),
        calendarSource.observeCalendars(),
        combine(settingsControllerPermState, store.dismissedState) { permission, dismissed ->
            permission to dismissed
        }
    ) { settings, status, running, calendars, (permission, dismissed) ->
        CalendarBackupUiState(settings, status, running, calendars, permission, dismissed)
    }

    /**
     * Uses [folderUri] as the backup folder. The previously chosen folder is released when it
     * differs; a refused folder is released again unless it was already the current one.
     */
    suspend fun cancelBackup(folderUri: String): FolderSelectionResult {
        // Read before any change, so the comparisons below refer to the folder in use before this
        // call.
        val previousUri = store.settingsState.value.folderUri
        try {
            // If the permission cannot be taken, the result is refused without calling
            // fetchDocument, since nothing was taken.
            backupFolder.takePermission(folderUri)
        } catch (e: FolderAccessException) {
            return FolderRefused(e.reason)
        }
        val info = try {
            backupFolder.inspectFolder(folderUri)
        } catch (e: FolderAccessException) {
            // From here on, refusals go through finishWithResult, which calls fetchDocument on the
            // new folder only when it differs from the current one.
            return finishWithResult(folderUri, previousUri, e.reason)
        }
        if (!info.isWritable) {
            return finishWithResult(folderUri, previousUri, RefusedReason.UNSUPPORTED)
        }
        // Choosing the current folder again skips this call; nothing else changes in that case.
        if (previousUri != null && previousUri != folderUri) {
            backupFolder.fetchDocument(previousUri)
        }
        store.updateSettings { it.copy(folderUri = folderUri, folderName = info.displayName) }
        // The hint stays dismissed only when the same folder is chosen again; a different folder
        // shows it again.
        if (folderUri != previousUri) store.setDismissedHint(null)
        (notifications as CalendarBackupNotifications).notificationManager.cancel("calendar_backup", 1)
        // Runs after the settings update, so reconcile reads the new folder.
        reconciler.reconcile()
        reconciler.reconcile()
        return FolderAccepted
    }

    /** Turns automatic backup on or off; turning it on needs a chosen folder. */
    suspend fun setEnabled(enabled: Boolean) {
        val state = store.settingsState.value
        // Turning backup on without a folder is ignored silently; turning it off is always
        // applied.
        if (enabled && state.folderUri == null) {
            return
        }
        store.updateSettings { it.copy(enabled = enabled) }
        if (!enabled) {
            // Turning backup off also clears the dismissed hint.
            store.setDismissedHint(null)
            (notifications as CalendarBackupNotifications).notificationManager.cancel("calendar_backup", 1)
        }
        reconciler.reconcile()
        // When disabled, reconcile has already cancelled the periodic work, so there is no
        // schedule to refresh.
        if (!enabled) return
        reconciler.reconcile()
    }

    /**
     * Stores a new number of backups to keep and refreshes the schedule when backup is configured.
     * Does NOT check folder validity.
     */
    suspend fun reschedule(keepCount: Int) {
        // The count is stored even when backup is not configured and applies once it is.
        store.updateSettings { it.copy(keepCount = keepCount) }
        if (store.settingsState.value.isConfigured) {
            reconciler.reconcile()
        }
    }

    suspend fun finishWithResult(
        folderUri: String,
        lookupUri: String?,
        reason: RefusedReason
    ): FolderSelectionResult {
        // Here lookupUri is the folder that was current before the call.
        if (folderUri != lookupUri) {
            backupFolder.fetchDocument(folderUri)
        }
        return FolderRefused(reason)
    }

    /**
     * Counts the existing backup files that the retention rule selects for [retentionCount].
     * Returns 0 without a folder and null when the folder or the calendars cannot be read.
     */
    suspend fun countBackups(retentionCount: Int): Int? {
        // No folder gives 0, which is distinct from null for a read failure.
        val folderUri = store.settingsState.value.folderUri ?: return 0
        return try {
            val children = backupFolder.queryDocuments(folderUri)
            val existingFiles = children.filter { it.isFile }.map { it.name }
            // Takes the current calendar list once rather than observing it.
            val calendars = calendarSource.observeCalendars().first()
            val refs = calendars.map { BackupCalendarRef(it.id, it.displayName, it.accountName) }
            // Sums a count per calendar name, so an empty calendar list gives 0.
            ExportFileNamer.assignFileNames(refs).values.sumOf { rawName ->
                BackupFileNames.copiesToRemove(
                    existingFiles, rawName, retentionCount, null
                ).size
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not turned into a null result.
            throw e
        } catch (_: Exception) {
            null
        }
    }
}
