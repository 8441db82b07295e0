package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable

/*
 * The automatic calendar backup's settings, state and outcomes.
 */

/** What started a backup run; stored in the work's input as its name ("run_kind"). */
enum class BackupTrigger { PERIODIC, ONE_TIME }

typealias RunKind = BackupTrigger

/** Automatic backup settings. The folder is a Storage Access Framework tree URI. */
data class CalendarBackupSettings(
    val enabled: Boolean = false,
    val folderUri: String? = null,
    val folderName: String? = null,
    val intervalHours: Int = 12,
    val keepCount: Int = 3,
) {
    /** The backup screen's name of [enabled]. */
    val isEnabled: Boolean get() = enabled

    /** On and with a folder: backups run. */
    val isConfigured: Boolean get() = enabled && folderUri != null
}

/**
 * A problem that stops a whole run (or, NAME_TAKEN, a file's creation), or the reason a picked
 * folder is refused (`Refused.reason`; the backup screen tells UNSUPPORTED apart from the others).
 */
enum class PickError { NO_ACCESS, UNSUPPORTED, NAME_TAKEN, FAILED }

typealias BackupProblem = PickError
typealias CalendarBackupFolderProblem = PickError
typealias RefusedReason = PickError
typealias FolderError = PickError

class FolderException(val problem: BackupProblem) : Exception(problem.name) {
    /** The controller's name of [problem]. */
    val reason: PickError get() = problem
}

typealias FolderAccessException = FolderException

/** What choosing a backup folder gives: [FolderAccepted] or a `Refused` with its reason. */
typealias FolderSelectionResult = Any

data object FolderAccepted

typealias FolderRefused = Refused

/**
 * Outcome of one calendar's backup (the backup screen's name; the runner calls SAVED `UPDATED`).
 * The store's record of the backup's state, which the store names CalendarBackupStatus too, is
 * [CalendarBackupRecord].
 */
enum class CalendarBackupStatus {
    SAVED, EMPTY, FAILED;

    companion object {
        val UPDATED = SAVED
    }
}

typealias CalendarBackupOutcome = CalendarBackupStatus

/** One calendar's last backup: its outcome, when, and the file it goes to. */
@Serializable
data class CalendarBackupResult(val status: CalendarBackupOutcome, val time: Long, val fileName: String)

/** What a run leaves: a run-wide problem, each calendar's result and the files that failed. */
data class BackupSummary(
    val problem: BackupProblem?,
    val results: Map<Long, CalendarBackupResult>,
    val failedFiles: List<String>,
)

/**
 * The backup's state: the last run, each calendar's result, the folder's problem, failed runs in a
 * row and the kind of the alert last posted.
 */
data class CalendarBackupRecord(
    val lastChecked: Long? = null,
    val results: Map<Long, CalendarBackupResult> = emptyMap(),
    val folderProblem: CalendarBackupFolderProblem? = null,
    val failedRuns: Int = 0,
    val notifiedAlert: String? = null,
) {
    /** After a run at [now]: a run with a problem adds to the failures in a row, one without ends them and the alert. */
    fun recordRun(now: Long, summary: BackupSummary, hasProblem: Boolean): CalendarBackupRecord = copy(
        lastChecked = now,
        results = summary.results,
        folderProblem = summary.problem,
        failedRuns = if (hasProblem) failedRuns + 1 else 0,
        notifiedAlert = if (hasProblem) notifiedAlert else null,
    )
}

/** Whether the backup's failure notification can show. */
enum class PermissionStatus { ON, APP_OFF, CHANNEL_OFF }

typealias NotificationState = PermissionStatus
typealias NotificationStatus = PermissionStatus

/** The backup screen's notifications banner names the status it is shown for so. */
typealias ErrorType = PermissionStatus

/** The notifications hint the user dismissed: the status it was shown for. */
typealias DismissedHint = PermissionStatus

/** The backup's failure notifications. */
interface CalendarBackupNotifier {
    fun getPermissionStatus(): PermissionStatus
}

typealias BackupNotifications = CalendarBackupNotifier
typealias BackupAlerts = CalendarBackupNotifier

/** A failure alert; [kind] tells alerts apart, so the same kind is not posted twice in a row. */
sealed class BackupAlert(val kind: String)
data class UnreachableFolderAlert(val folderName: String?) : BackupAlert("unreachable")
data class UnsupportedFolderAlert(val folderName: String?) : BackupAlert("unsupported")
data class FailedFilesAlert(val files: List<String>) : BackupAlert("files:" + files.sorted().joinToString("/"))

/** What a run does with the failure notification. */
sealed interface AlertDecision
data class ShowAlert(val alert: BackupAlert) : AlertDecision
data object KeepAlert : AlertDecision
data object ClearAlert : AlertDecision

/** A run that happened. */
data class CompletedBackup(val trigger: BackupTrigger, val problem: BackupProblem?, val failedFiles: List<String>)

/** A run that did nothing: backup off, no folder, or settings changed while it ran. */
data object SkippedBackup

/** A calendar as ExportFileNamer names its file; local calendars are all named "Local". */
data class CalendarRecord(val id: Long, val displayName: String, val isLocal: Boolean)

/** What names a calendar's backup file. */
data class CalendarLabel(val id: Long, val displayName: String, val accountName: String?)

typealias BackupCalendarRef = CalendarLabel

/** What a calendar is exported from. */
open class ExportRequest(val calendarId: Long)

/** An offline calendar that the backup writes (its file named from [displayName]), shown as [label]. */
class LocalCalendar(val id: Long, val displayName: String, val accountName: String?, val color: Int = DEFAULT_COLOR, val label: String = displayName) : ExportRequest(id) {
    private companion object {
        /** The source names no colour: a neutral grey dot. */
        const val DEFAULT_COLOR = 0xFF9E9E9E.toInt()
    }
}

/** The offline calendars the backup writes, and their export as ICS text (null when a calendar has no events). */
interface CalendarSource {
    suspend fun exportCalendar(request: ExportRequest): String?
    suspend fun localCalendars(): List<LocalCalendar>
    fun observeCalendars(): Flow<List<LocalCalendar>>
}

typealias OfflineCalendarSource = CalendarSource

/** Arms, moves and cancels the backup work. */
interface CalendarBackupScheduler {
    suspend fun schedulePeriodicBackup(intervalHours: Int)
    suspend fun cancelPeriodicBackup()
    suspend fun enqueueOneTimeBackup()
    /** True while a backup run is running. */
    fun observeBackupRunning(): Flow<Boolean>
}

/** What the backup screen shows: settings, last status, a run in progress, the calendars, notifications and the dismissed hint. */
data class BackupModel(
    val settings: CalendarBackupSettings,
    val status: CalendarBackupRecord,
    val running: Boolean,
    val offlineCalendars: List<LocalCalendar>,
    val permission: PermissionStatus,
    val dismissed: DismissedHint?,
) {
    /** The last run: when, and the problem that stopped it. */
    val lastRun: LastBackupRun get() = LastBackupRun(status.lastChecked, status.folderProblem)

    /** Each offline calendar with its last result; the detail is its file, else its account. */
    val calendars: List<LocalCalendarStatus>
        get() = offlineCalendars.map { calendar ->
            val result = status.results[calendar.id]
            LocalCalendarStatus(calendar.id, calendar.label, calendar.color, result?.fileName ?: calendar.accountName.orEmpty(), result)
        }

    /** The failure notification cannot show and the user has not dismissed the hint for this status. */
    val showNotificationsHint: Boolean get() = settings.enabled && permission != PermissionStatus.ON && dismissed != permission
}

typealias CalendarBackupUiState = BackupModel
typealias BackupUiState = BackupModel

data class LastBackupRun(val time: Long?, val error: PickError?)

/** A calendar on the backup screen: name, colour, detail line and last result. */
data class LocalCalendarStatus(val id: Long, val name: String, val color: Int, val detail: String, val result: CalendarBackupResult?)

/** The names of backup files: `<base>.ics` and timestamped copies `<base>_yyyyMMddTHHmmssZ.ics`. */
object BackupFileNames {
    /** A distinct base name for each calendar (by id): duplicate or empty names get the id. */
    fun uniqueBaseNames(calendars: List<CalendarLabel>): Map<Long, String> =
        ExportFileNamer.buildUniqueFileNames(calendars.map { CalendarRecord(it.id, it.displayName, false) })

    fun copyName(baseName: String, time: java.time.Instant): String = ExportFileNamer.buildExportFileName(baseName, time)

    /**
     * The copies of [baseName] beyond the newest [keepCopies] ([newestCopy] counts as the newest);
     * ExportFileNamer's retention counts the current file as one of the backups kept.
     */
    fun copiesToRemove(names: List<String>, baseName: String, keepCopies: Int, newestCopy: String?): List<String> {
        val pattern = Regex("^" + Regex.escape(baseName) + "_\\d{8}T\\d{6}Z\\.ics$", RegexOption.IGNORE_CASE)
        val copies = names.filter { pattern.matches(it) }
        val kept = ExportFileNamer.selectFilesForRetention(names, baseName, keepCopies + 1, newestCopy).toSet()
        return copies.filterNot { it in kept }
    }
}

/** The controller's name of [BackupFileNames.uniqueBaseNames]. */
fun ExportFileNamer.assignFileNames(calendars: List<CalendarLabel>): Map<Long, String> = BackupFileNames.uniqueBaseNames(calendars)
