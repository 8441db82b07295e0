/*
 * Builds distinct export file names for calendars, and names and selects timestamped .ics backups.
 * buildUniqueFileNames computes base names, grows a set of calendar ids that need an id suffix,
 * and renders each final name through displayNameForCalendar. buildExportFileName writes the same
 * stamp that selectFilesForRetention matches.
 */
package unnamed

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern
import org.zenvira.kashcal.util.foldFileNameCase
import org.zenvira.kashcal.util.sanitizeExportBaseName

object ExportFileNamer {
    fun buildUniqueFileNames(calendars: List<CalendarRecord>): Map<Long, String> {
        val displayNamesByCalendarId = calendars.associate { calendar ->
            calendar.id to when {
                // Local calendars always map to "Local" and never enter the suffix set below.
                calendar.isLocal -> "Local"
                else -> sanitizeExportBaseName(calendar.displayName, "")
            }
        }

        // Counts every base name by folded key, Local included, so a calendar whose name folds
        // like "Local" counts as duplicated.
        val duplicateNames = displayNamesByCalendarId.values
            .groupingBy { foldFileNameCase(it) }
            .eachCount()

        // Empty or case-insensitively duplicated names get the calendar id appended.
        val calendarIdsNeedingSuffix = calendars
            .asSequence()
            .filterNot { it.isLocal }
            .map { it.id }
            .filter { calendarId ->
                val baseName = displayNamesByCalendarId.getValue(calendarId)
                baseName.isEmpty() || duplicateNames.getValue(foldFileNameCase(baseName)) > 1
            }
            .toMutableSet()

        // Repeat until no unsuffixed name collides with a suffixed one.
        while (true) {
            // Only non-local ids enter the set, and each pass either adds at least one id or
            // stops, so the loop ends. Example: ids 1 and 2 are named "Work" and id 3 is named
            // "Work-1". Ids 1 and 2 become "Work-1" and "Work-2", this pass suffixes id 3 as
            // "Work-1-3", and the next pass finds nothing.
            val usedNameKeys = calendarIdsNeedingSuffix
                .mapTo(mutableSetOf()) { calendarId ->
                    foldFileNameCase(displayNameForCalendar(displayNamesByCalendarId, calendarIdsNeedingSuffix, calendarId))
                }

            val nextConflictingCalendarIds = calendars
                .asSequence()
                .filterNot { it.isLocal }
                .map { it.id }
                .filterNot(calendarIdsNeedingSuffix::contains)
                .filter { calendarId ->
                    foldFileNameCase(
                        displayNameForCalendar(
                            displayNamesByCalendarId = displayNamesByCalendarId,
                            calendarIdsNeedingSuffix = calendarIdsNeedingSuffix,
                            calendarId = calendarId
                        )
                    ) in usedNameKeys
                }
                .toList()

            if (nextConflictingCalendarIds.isEmpty()) {
                break
            }
            calendarIdsNeedingSuffix += nextConflictingCalendarIds
        }

        return calendars.associate { calendar ->
            calendar.id to displayNameForCalendar(
                displayNamesByCalendarId = displayNamesByCalendarId,
                calendarIdsNeedingSuffix = calendarIdsNeedingSuffix,
                calendarId = calendar.id
            )
        }
    }

    /**
     * Fixed-width UTC stamp of eight date digits, 'T', six time digits and 'Z', which is the shape
     * the retention regex requires.
     */
    val timestampFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT)
            .withZone(ZoneOffset.UTC)

    fun displayNameForCalendar(
        displayNamesByCalendarId: Map<Long, String>,
        calendarIdsNeedingSuffix: Set<Long>,
        calendarId: Long
    ): String {
        val baseName = displayNamesByCalendarId.getValue(calendarId)
        // An empty base name becomes "calendar" first, so id 7 yields "calendar-7".
        return if (calendarId in calendarIdsNeedingSuffix) {
            (baseName.ifEmpty { "calendar" }) + "-" + calendarId
        } else {
            baseName
        }
    }

    fun selectFilesForRetention(
        files: List<String>,
        accountFolderName: String,
        minimumBackupsToKeep: Int,
        currentFileName: String?
    ): List<String> {
        // Keeps names of the form <accountFolderName>_<stamp>.ics, ignoring case, with the folder
        // name matched literally. For a same-cased prefix, the sort orders them by stamp.
        val prefixedFiles = files
            .filter { fileName ->
                Regex(
                    "^" + Pattern.quote(accountFolderName) + "_\\d{8}T\\d{6}Z\\.ics$",
                    RegexOption.IGNORE_CASE
                ).matches(fileName)
            }
            .sorted()

        // The current file is moved behind all other matching files.
        val pinnedFiles = prefixedFiles.filter { it == currentFileName }
        val deletionCandidates = prefixedFiles.filterNot { it == currentFileName } + pinnedFiles
        // Returns the last n-1 entries, where n is minimumBackupsToKeep clamped to 1..30. A value
        // of 5 gives four entries, ending with the current file when it matched; 0 or 1 gives
        // none; 50 gives 29.
        return deletionCandidates.takeLast(
            minimumBackupsToKeep.coerceIn(1, 30) - 1
        )
    }

    fun buildExportFileName(accountFolderName: String, timestampInstant: Instant): String =
        "${accountFolderName}_${timestampFormatter.format(timestampInstant)}.ics"
}
