package org.zenvira.kashcal.ui.components.attendees

import android.provider.CalendarContract
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.util.AddressNormalizer
import unnamed.DeviceAttendee

/**
 * One guest of an event as the attendee chips and lists show it.
 * [bareAddress] is the address without `mailto:`; [isYou] marks the signed-in account (or the
 * device calendar's owner), [isOrganizer] the event's organizer.
 */
data class AttendeeUiModel(
    val bareAddress: String,
    val displayName: String?,
    val isOrganizer: Boolean,
    val isYou: Boolean,
) {
    companion object {
        /**
         * The event's attendee rows, the organizer first; an organizer who is not among the rows is
         * added as a row of its own. A null [account] matches no one as "you".
         */
        fun fromRoom(
            attendees: List<Attendee>,
            account: Account?,
            organizerEmail: String?,
            organizerName: String?,
        ): List<AttendeeUiModel> {
            val own = account?.let { ownAddresses(it) }.orEmpty()
            val organizer = organizerEmail?.takeIf { it.isNotBlank() }?.let(AddressNormalizer::canonical)
            val rows = attendees.map { a ->
                val canonical = AddressNormalizer.canonical(a.address)
                AttendeeUiModel(
                    AddressNormalizer.stripMailto(a.address),
                    a.displayName,
                    canonical == organizer,
                    canonical in own,
                )
            }
            val withOrganizer = if (organizer != null && rows.none { it.isOrganizer }) {
                listOf(
                    AttendeeUiModel(
                        AddressNormalizer.stripMailto(organizerEmail),
                        organizerName,
                        true,
                        organizer in own,
                    )
                ) + rows
            } else rows
            return withOrganizer.sortedByDescending { it.isOrganizer }
        }

        /** Whether the account is one of the event's guests or its organizer. */
        fun isCurrentUserOnList(attendees: List<Attendee>, account: Account?, organizerEmail: String?): Boolean =
            fromRoom(attendees, account, organizerEmail, null).any { it.isYou }

        /** A device event's attendees; [ownerEmail] is the device calendar's owner account. */
        fun fromDevice(attendees: List<DeviceAttendee>, ownerEmail: String?): List<AttendeeUiModel> {
            val owner = ownerEmail?.takeIf { it.isNotBlank() }?.let(AddressNormalizer::canonical)
            return attendees.filter { !it.email.isNullOrBlank() }.map { a ->
                AttendeeUiModel(
                    AddressNormalizer.stripMailto(a.email),
                    a.name?.takeIf { it.isNotBlank() },
                    a.relationship == CalendarContract.Attendees.RELATIONSHIP_ORGANIZER,
                    AddressNormalizer.canonical(a.email) == owner,
                )
            }.sortedByDescending { it.isOrganizer }
        }

        private fun ownAddresses(account: Account): Set<String> =
            (listOf(account.email) + account.calendarUserAddresses)
                .filter { it.isNotBlank() }
                .mapTo(HashSet(), AddressNormalizer::canonical)
    }
}
