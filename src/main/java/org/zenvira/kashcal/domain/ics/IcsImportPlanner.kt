/*
 * Decides, without touching storage, what each component of one imported iCalendar UID group
 * should become, returning the decisions in a GroupPlan along with the user's role in the file.
 * plan works out whether the user is organizer or attendee, then dispatches on the method.
 * Requests, publishes and files without a method go to planRequest, cancels go to planCancel, and
 * every other method ignores each component. Both planners run each component through an ordered
 * chain of checks. For stored events they rely on version, which orders versions by SEQUENCE and
 * then ITIP-DTSTAMP, and on an organizer comparison. The object holds no state, so calls are
 * independent.
 */
package org.zenvira.kashcal.domain.ics

import org.zenvira.kashcal.data.ics.ImportMethod
import org.zenvira.kashcal.data.ics.ImportedComponent
import org.zenvira.kashcal.util.AddressNormalizer

/**
 * The action planner for inbound iCalendar objects.
 *
 * Given the parsed group, the user's addresses, the import target and what is already stored, it
 * decides — without side effects — what each imported component should become.
 *
 * Versions compare by `(SEQUENCE, ITIP-DTSTAMP)`, not by `DTSTAMP`.
 */
object IcsImportPlanner {
    /**
     * Membership tests such as canonical(x) in input.userAddresses only match if userAddresses
     * already holds canonical forms.
     */
    private fun canonical(address: String): String = AddressNormalizer.canonical(address)

    fun plan(input: ImportPlanInput): GroupPlan {
        val group = input.group
        val method = input.method

        // The organizer comes from the first component that names one, so later components'
        // organizers do not affect userIsOrganizer; with none at all it is false.
        val fileOrganizer = group.components.firstNotNullOfOrNull { it.event.organizerEmail }
        val userIsOrganizer = fileOrganizer != null && canonical(fileOrganizer) in input.userAddresses
        // The user counts as attendee when any attendee of any component, master or exception,
        // matches one of their addresses.
        val userIsAttendee =
            group.components.any { c ->
                c.attendees.any { canonical(it.address) in input.userAddresses }
            }

        // Each branch returns one action per component, except planRequest's creation path, which
        // folds the non-ranged components into a single Create.
        val actions =
            when (method) {
                // REQUEST, PUBLISH and a file without a method are all planned as requests.
                ImportMethod.REQUEST, ImportMethod.PUBLISH, null -> planRequest(input, userIsOrganizer)
                ImportMethod.CANCEL -> planCancel(input, userIsOrganizer)
                ImportMethod.REPLY -> group.components.map { ImportAction.Ignored(IgnoreReason.REPLY_FILE, it) }
                ImportMethod.ADD, ImportMethod.REFRESH, ImportMethod.COUNTER,
                ImportMethod.DECLINECOUNTER,
                -> group.components.map { ImportAction.Ignored(IgnoreReason.UNSUPPORTED_METHOD, it) }
            }
        // isInvitation is true only for REQUEST and CANCEL, so PUBLISH and method-less files are
        // planned like requests but not flagged as invitations.
        return GroupPlan(
            uid = group.uid,
            actions = actions,
            isInvitation = method == ImportMethod.REQUEST || method == ImportMethod.CANCEL,
            userIsOrganizer = userIsOrganizer,
            userIsAttendee = userIsAttendee,
        )
    }

    /** Two organizers are the same when their canonical addresses agree (or both are absent). */
    private fun sameOrganizer(
        file: String?,
        stored: String?,
    ): Boolean = file?.let(::canonical) == stored?.let(::canonical)

    // ==================== REQUEST ====================

    private fun planRequest(
        input: ImportPlanInput,
        userIsOrganizer: Boolean,
    ): List<ImportAction> {
        val group = input.group
        val stored = input.stored
        // This separates a real REQUEST from PUBLISH or no method; only a REQUEST is blocked by a
        // copy elsewhere in the account, or allowed to update an existing CalDAV event.
        val isRequest = input.method == ImportMethod.REQUEST

        // Unknown UID: nothing is stored for this event yet.
        if (stored == null || stored.isEmpty) {
            // Nothing is created when every master (or, without masters, every exception) is cancelled.
            val live =
                if (group.masters.isNotEmpty()) {
                    // Example: two masters, one cancelled, gives live = true; exceptions are
                    // consulted only when the file has no masters.
                    group.masters.any { !it.isCancelled }
                } else {
                    group.exceptions.any { !it.isCancelled }
                }
            if (!live) {
                return group.components.map { ImportAction.Ignored(IgnoreReason.CANCELLED_IN_FILE, it) }
            }
            // PUBLISH or method-less files still create here, and the Create carries the
            // elsewhereInAccount flag instead.
            if (input.elsewhereInAccount && isRequest) {
                return group.components.map { ImportAction.Ignored(IgnoreReason.ON_ANOTHER_CALENDAR, it) }
            }
            // THISANDFUTURE exceptions are split off and ignored; the rest of the group is created.
            val (ranged, individual) = group.exceptions.partition { it.thisAndFuture }
            val created = group.copy(exceptions = individual)
            val creation = ImportAction.Create(created, input.elsewhereInAccount)
            val actions: List<ImportAction> =
                buildList {
                    for (ex in ranged) add(ImportAction.Ignored(IgnoreReason.THIS_AND_FUTURE, ex))
                    // If only ranged exceptions were present, the copy has no components, so just
                    // the Ignored entries are returned.
                    if (created.components.isNotEmpty()) add(creation)
                }
            return actions
        }

        val master = stored.master
        // With no stored master, the organizer is taken from the first stored exception, or null
        // if there is none.
        val storedOrganizer = master?.organizerEmail ?: stored.exceptions.firstOrNull()?.organizerEmail
        // Branches are tried in order and the first match wins, so a THISANDFUTURE component is
        // always ignored even on a placeholder or pending-delete event.
        val decisions: List<ImportAction> =
            group.components.map { c ->
                when {
                    c.thisAndFuture -> ImportAction.Ignored(IgnoreReason.THIS_AND_FUTURE, c)

                    // The safe call yields false when master is null, letting the next branch
                    // handle the exceptions-only case.
                    master?.isPullPlaceholder == true -> ImportAction.Ignored(IgnoreReason.CALENDAR_KEEPS_COPY, c)

                    // Only exceptions are stored: a LOCAL target reports up to date, and other
                    // targets keep their own copy.
                    master == null ->
                        if (input.target == ImportTarget.LOCAL) {
                            ImportAction.UpToDate(UpToDateReason.SAME_VERSION, c)
                        } else {
                            ImportAction.Ignored(IgnoreReason.CALENDAR_KEEPS_COPY, c)
                        }

                    // From here master is known to be non-null.
                    master.pendingDelete -> ImportAction.Ignored(IgnoreReason.DELETION_PENDING, c)

                    // Existing events on a DEVICE target are never changed by an import.
                    input.target == ImportTarget.DEVICE -> ImportAction.Ignored(IgnoreReason.CALENDAR_KEEPS_COPY, c)

                    input.target == ImportTarget.CALDAV && !isRequest ->
                        ImportAction.Ignored(IgnoreReason.CALENDAR_KEEPS_COPY, c)

                    else -> {
                        val action =
                            if (c.isInstance) {
                                planInstance(c, master, stored, storedOrganizer)
                            } else {
                                planSeries(c, master, stored, storedOrganizer)
                            }
                        // On CalDAV, a write to the stored event is held back when the user is the
                        // organizer or a change is still waiting.
                        if (input.target == ImportTarget.CALDAV && action.writesStoredEvent) {
                            if (userIsOrganizer) {
                                ImportAction.Ignored(IgnoreReason.OWN_UPDATE, c)
                            } else if (input.changeWaiting) {
                                ImportAction.Ignored(IgnoreReason.CHANGE_WAITING, c)
                            } else {
                                action
                            }
                        } else {
                            action
                        }
                    }
                }
            }
        return decisions
    }

    private fun planCancel(
        input: ImportPlanInput,
        userIsOrganizer: Boolean,
    ): List<ImportAction> {
        val group = input.group
        val stored = input.stored
        val components = group.components

        // This check precedes the stored lookup, so the organizer's own cancel on CalDAV is
        // ignored even for an unknown UID.
        if (userIsOrganizer && input.target == ImportTarget.CALDAV) {
            return components.map { ImportAction.Ignored(IgnoreReason.OWN_CANCEL, it) }
        }

        if (stored == null || stored.isEmpty) {
            return components.map { ImportAction.Ignored(IgnoreReason.CANCEL_NO_MATCH, it) }
        }

        val storedOrganizer = stored.master?.organizerEmail ?: stored.exceptions.firstOrNull()?.organizerEmail

        // A component concerns the user if it is itself cancelled or lists one of the user's
        // addresses. On a LOCAL target, it also concerns the user when its organizer matches the
        // stored one.
        return components.map { c ->
            val addressed =
                c.isCancelled ||
                    c.attendees.any { canonical(it.address) in input.userAddresses } ||
                    (
                        input.target == ImportTarget.LOCAL &&
                            sameOrganizer(c.event.organizerEmail, storedOrganizer)
                        )

            val master = stored.master
            when {
                c.thisAndFuture -> ImportAction.Ignored(IgnoreReason.THIS_AND_FUTURE, c)

                !addressed -> ImportAction.Ignored(IgnoreReason.CANCEL_NOT_FOR_USER, c)

                !sameOrganizer(c.event.organizerEmail, storedOrganizer) ->
                    ImportAction.Ignored(
                        IgnoreReason.ORGANIZER_MISMATCH,
                        c,
                        c.event.organizerEmail,
                        storedOrganizer,
                    )

                // Stored exceptions without a master cannot be cancelled through this path.
                master == null -> ImportAction.Ignored(IgnoreReason.CANCEL_NO_MATCH, c)

                // Already pending delete: ignore, don't re-cancel.
                master.pendingDelete -> ImportAction.Ignored(IgnoreReason.DELETION_PENDING, c)

                c.isInstance -> {
                    // The stored override is found by matching instanceTime to the file's original
                    // instance time; without one, the version is compared against the master.
                    val occ = stored.exceptions.firstOrNull { it.instanceTime == c.event.originalInstanceTime }
                    val mine = occ ?: master
                    // Example: file SEQUENCE 2 against a stored override at 3 is OLDER. SAME or
                    // NEWER cancels unless the override is already cancelled; occ may be null,
                    // meaning an occurrence of the master.
                    if (version(c, mine) == Version.OLDER) {
                        ImportAction.UpToDate(UpToDateReason.OLDER_VERSION, c)
                    } else if (occ?.isCancelled == true) {
                        ImportAction.UpToDate(UpToDateReason.SAME_VERSION, c)
                    } else {
                        ImportAction.CancelInstance(master, occ, c)
                    }
                }

                else -> {
                    // Unlike planSeries, a SAME version still cancels here; only an already
                    // cancelled master counts as up to date.
                    if (version(c, master) == Version.OLDER) {
                        ImportAction.UpToDate(UpToDateReason.OLDER_VERSION, c)
                    } else if (master.isCancelled) {
                        ImportAction.UpToDate(UpToDateReason.SAME_VERSION, c)
                    } else {
                        ImportAction.CancelSeries(master, stored.exceptions, c)
                    }
                }
            }
        }
    }

    // ==================== shared helpers ====================

    private fun planSeries(
        c: ImportedComponent,
        master: StoredComponent,
        stored: StoredUid,
        storedOrganizer: String?,
    ): ImportAction =
        when (version(c, master)) {
            // Organizer agreement is checked only for NEWER versions, so an older or equal file
            // reports up to date even when its organizer differs.
            Version.OLDER -> {
                ImportAction.UpToDate(UpToDateReason.OLDER_VERSION, c)
            }

            Version.SAME -> {
                ImportAction.UpToDate(UpToDateReason.SAME_VERSION, c)
            }

            Version.NEWER -> {
                if (!sameOrganizer(c.event.organizerEmail, storedOrganizer)) {
                    ImportAction.Ignored(
                        IgnoreReason.ORGANIZER_MISMATCH,
                        c,
                        c.event.organizerEmail,
                        storedOrganizer,
                    )
                } else if (c.isCancelled) {
                    // A newer cancelled master cancels the whole series, and the stored exceptions
                    // are passed along with it.
                    ImportAction.CancelSeries(master, stored.exceptions, c)
                } else {
                    ImportAction.UpdateSeries(master, c)
                }
            }
        }

    private fun planInstance(
        c: ImportedComponent,
        master: StoredComponent,
        stored: StoredUid,
        storedOrganizer: String?,
    ): ImportAction {
        val occ = stored.exceptions.firstOrNull { it.instanceTime == c.event.originalInstanceTime }
        // With no matching override, a SAME version against the master does not stop the flow, so
        // a new override can still be created for that occurrence.
        val version = version(c, occ ?: master)
        if (version == Version.OLDER) return ImportAction.UpToDate(UpToDateReason.OLDER_VERSION, c)
        // No newer version (SEQUENCE and ITIP-DTSTAMP both equal) → no change to make.
        if (occ != null && version == Version.SAME) {
            return ImportAction.UpToDate(UpToDateReason.SAME_VERSION, c)
        }

        if (!sameOrganizer(c.event.organizerEmail, storedOrganizer)) {
            return ImportAction.Ignored(
                IgnoreReason.ORGANIZER_MISMATCH,
                c,
                c.event.organizerEmail,
                storedOrganizer,
            )
        }

        // Cancellation is checked first. An existing override is updated; otherwise a new instance
        // is created under the master.
        return when {
            c.isCancelled -> ImportAction.CancelInstance(master, occ, c)
            occ != null -> ImportAction.UpdateInstance(occ, c)
            else -> ImportAction.CreateInstance(master, c)
        }
    }

    /**
     * Each value describes the file's component relative to the stored one.
     */
    enum class Version { NEWER, SAME, OLDER }

    /**
     * Compare by (SEQUENCE, ITIP-DTSTAMP) — never by DTSTAMP.
     */
    private fun version(
        c: ImportedComponent,
        stored: StoredComponent,
    ): Version {
        val fileSeq = c.event.sequence
        val storedSequence = stored.sequence
        // Example: file SEQUENCE 3 against stored 2 is NEWER whatever the stamps say.
        if (fileSeq != storedSequence) return if (fileSeq > storedSequence) Version.NEWER else Version.OLDER

        // SEQUENCE tied → fall back to ITIP-DTSTAMP; a missing stamp on either side => SAME.
        val fileStamp = c.event.itipDtstamp
        val storedStamp = stored.itipDtstamp
        // Example: both at SEQUENCE 1 with the file's stamp later gives NEWER. Equal stamps, or a
        // missing stamp on either side, give SAME.
        if (fileStamp != null && storedStamp != null && fileStamp != storedStamp) {
            return if (fileStamp > storedStamp) Version.NEWER else Version.OLDER
        }
        return Version.SAME
    }
}
