package org.zenvira.kashcal.ui.components.attendees

import android.provider.CalendarContract.Attendees
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.util.AddressNormalizer
import unnamed.DeviceAttendee

/**
 * Written here (the first commit lacks it), from its callers (the home view model's attendee flows,
 * the day sheet, the device event editor): one guest as the event sheets list them, from the app's
 * attendee rows or a device calendar's.
 *
 * [partstat] is the iCalendar participation status (ACCEPTED, DECLINED, TENTATIVE, NEEDS-ACTION).
 */
data class AttendeeUiModel(
    val displayName: String?,
    val bareAddress: String,
    val partstat: String?,
    val isOrganizer: Boolean,
    val isYou: Boolean,
) {
    companion object {
        private fun same(a: String?, b: String?): Boolean =
            a != null && b != null && AddressNormalizer.canonical(a) == AddressNormalizer.canonical(b)

        /**
         * The event's attendee rows; the organizer is marked (and listed first when the rows
         * lack them), and the row of [account]'s address is the user's.
         */
        fun fromRoom(attendees: List<Attendee>, account: Account?, organizerEmail: String?, organizerName: String?): List<AttendeeUiModel> {
            val rows = attendees.sortedBy { it.sortOrder }.map { a ->
                AttendeeUiModel(a.displayName, AddressNormalizer.stripMailto(a.address), a.partstat,
                    same(a.address, organizerEmail), same(a.address, account?.email))
            }
            if (organizerEmail == null || rows.any { it.isOrganizer }) return rows
            val organizer = AttendeeUiModel(organizerName, AddressNormalizer.stripMailto(organizerEmail), "ACCEPTED",
                true, same(organizerEmail, account?.email))
            return listOf(organizer) + rows
        }

        /** Whether [account]'s address is among the attendees or is the organizer's. */
        fun isCurrentUserOnList(attendees: List<Attendee>, account: Account?, organizerEmail: String?): Boolean {
            val email = account?.email ?: return false
            return same(email, organizerEmail) || attendees.any { same(it.address, email) }
        }

        /** A device event's attendees; [ownerEmail] is the calendar owner's address (the user). */
        fun fromDevice(attendees: List<DeviceAttendee>, ownerEmail: String?): List<AttendeeUiModel> =
            attendees.map { a ->
                AttendeeUiModel(a.name?.takeIf { it.isNotBlank() }, a.email.orEmpty(), devicePartstat(a.status),
                    a.relationship == Attendees.RELATIONSHIP_ORGANIZER, same(a.email, ownerEmail))
            }

        private fun devicePartstat(status: Int): String? = when (status) {
            Attendees.ATTENDEE_STATUS_ACCEPTED -> "ACCEPTED"
            Attendees.ATTENDEE_STATUS_DECLINED -> "DECLINED"
            Attendees.ATTENDEE_STATUS_TENTATIVE -> "TENTATIVE"
            Attendees.ATTENDEE_STATUS_INVITED -> "NEEDS-ACTION"
            else -> null
        }
    }
}
