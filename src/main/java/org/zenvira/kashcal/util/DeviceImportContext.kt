/*
 * Builds the import-planning input for one UID group headed for a device calendar by loading every
 * row with that UID from the target calendar and its siblings. Rows in the target calendar become
 * the stored master and exceptions, while rows in other calendars only set a flag. The returned
 * map lets the caller look up the target calendar's rows by event id.
 */
package org.zenvira.kashcal.util

import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.data.ics.ImportGroup
import org.zenvira.kashcal.domain.ics.ImportPlanInput
import org.zenvira.kashcal.domain.ics.ImportTarget
import org.zenvira.kashcal.domain.ics.StoredUid

/** Device-leg assembly: `:app` loads device rows/calendars; `:domain` decides. */
internal class DeviceImportContext(
    internal val calendarId: Long,
    internal val calendar: unnamed.DeviceCalendar?,
    internal val userAddresses: Set<String>,
    internal val siblingCalendarIds: List<Long>,
) {
    /** All `UID == G.uid` rows across this calendar and its siblings; rows found in
     *  another calendar mark the UID as already existing elsewhere. */
    internal suspend fun planInput(
        file: IcsImportFile,
        group: ImportGroup,
        repo: RecurringEventSplitter,
    ): Pair<ImportPlanInput, Map<Long, DeviceUidRow>> {
        val uid = group.uid
        val rows = (repo as AndroidCalendarProviderRepository)
            .findEventsByUid(uid, siblingCalendarIds + listOf(calendarId))
            .getOrThrow()
        // Only the target calendar's rows feed the stored state; sibling rows matter just for
        // elsewhereInAccount.
        val ownRows = rows.filter { it.calendarId == calendarId }
        val master = ownRows.firstOrNull { it.originalId == null }?.toStored()
        val exceptions = ownRows.filter { it.originalId != null }.map { it.toStored() }
        // With no own rows, stored becomes null rather than an empty StoredUid.
        val stored = StoredUid(master, exceptions).takeIf { !it.isEmpty }
        val input = ImportPlanInput(
            group = group,
            method = file.method,
            stored = stored,
            target = ImportTarget.DEVICE,
            userAddresses = userAddresses,
            elsewhereInAccount = rows.any { it.calendarId != calendarId },
        )
        // If two rows share an eventId, the later one wins in the map.
        return input to ownRows.associateBy { it.eventId }
    }
}
