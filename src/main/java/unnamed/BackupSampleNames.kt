package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import java.time.Instant
import org.zenvira.kashcal.R

/*
 * The backup's file names under the names the art calls, and the date icon's
 * background.
 */

/** A calendar as the backup names its file (the "Local" built-in one by [CalendarRecord.isLocal]). */
typealias BackupCalendar = CalendarRecord

/** A distinct base file name for each calendar, by id (ExportFileNamer's names). */
fun backupFileBaseNames(calendars: List<BackupCalendar>): Map<Long, String> = ExportFileNamer.buildUniqueFileNames(calendars)

/** The timestamped copy `<base>_yyyyMMddTHHmmssZ.ics` of a run at [time]. */
fun backupCopyFileName(baseName: String, time: Instant): String = BackupFileNames.copyName(baseName, time)

/** The copies of [baseName] among [names] that a run keeping [keepCopies] copies removes, as the runner prunes. */
fun backupFilesToPrune(names: List<String>, baseName: String, keepCopies: Int, newestCopy: String?): List<String> =
    BackupFileNames.copiesToRemove(names, baseName, keepCopies, newestCopy)

/** The launcher date icon's background colour. */
@Composable
fun dateIconBackground(): Color = colorResource(R.color.ic_launcher_background)
