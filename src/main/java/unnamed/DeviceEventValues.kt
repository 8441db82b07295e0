/*
 * Builds the values the calendar provider takes for an event row and its attendee rows, and
 * decides how the organizer is treated among the guests. excludeOrganizer and shouldAddOrganizer
 * both act only when isExternalOrganizer accepts the organizer address, and both compare addresses
 * through normalizeEmail. buildEventValues writes one of two row shapes: a recurring event gets
 * rrule and duration with dtend cleared, and a single event gets dtend with the recurrence columns
 * cleared. attendeeValues and organizerValues write the attendee rows.
 */
package unnamed

import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import org.zenvira.kashcal.util.AddressNormalizer

/*
 * The device-calendar rows of an event and its guests, and the sync-adapter URI its tags are written
 * through: these functions of EventUtils.kt, moved here as they were so that they
 * build while the rest of that grab-bag of library copies stays out (README). They are
 * CalendarValuesMapper's members under the names R8 gave them; CalendarValuesMapper hands on to them.
 */

/** The guest these functions take: the device calendar's attendee row. */
private typealias Attendee = DeviceAttendee

/** Drops attendees whose normalized email matches the organizer. */
fun excludeOrganizer(organizerEmail: String?, attendees: List<Attendee>): List<Attendee> {
    // A blank organizer, or one ending in calendar.google.com, returns the caller's own list
    // unchanged rather than a filtered copy.
    if (!isExternalOrganizer(organizerEmail)) {
        return attendees
    }
    val organizer = normalizeEmail(organizerEmail!!)
    val result = ArrayList<Attendee>()
    val iterator = attendees.iterator()
    while (iterator.hasNext()) {
        val attendee = iterator.next()
        var email = attendee.email
        // An attendee with a null or blank email is always kept, because there is no address to
        // compare.
        var keep = true
        if (email != null) {
            if (email.isBlank()) {
                email = null
            }
            if (email != null) {
                keep = normalizeEmail(email) != organizer
            }
        }
        if (keep) {
            result.add(attendee)
        }
    }
    return result
}

/** True for a non-blank organizer address that is not a Google-hosted calendar address. */
fun isExternalOrganizer(email: String?): Boolean {
    var trimmed: String?
    if (email != null) {
        trimmed = email.trim().toString()
    } else {
        trimmed = null
    }
    if (trimmed == null) {
        trimmed = ""
    }
    if (trimmed.length == 0) {
        return false
    }
    // The comparison ignores case, so an address ending in "CALENDAR.Google.com" also returns
    // false.
    return !trimmed.endsWith("calendar.google.com", true)
}

/** True when new attendees are added for an external organizer and no existing attendee is the organizer. */
fun shouldAddOrganizer(existingAttendees: List<Attendee>, newAttendees: List<*>, organizerEmail: String?): Boolean {
    val empty = newAttendees.isEmpty()
    var hasOrganizer = false
    if (empty || !isExternalOrganizer(organizerEmail)) {
        return false
    }
    if (!existingAttendees.isEmpty()) {
        val iterator = existingAttendees.iterator()
        // The loop returns true once the iterator runs out with no relationship 2 row, which is
        // the organizer relationship that organizerValues writes. A match leaves the loop and sets
        // hasOrganizer, so the result is false.
        do {
            if (!iterator.hasNext()) {
                return !hasOrganizer
            }
        } while (iterator.next().relationship != 2)
        hasOrganizer = true
    }
    return !hasOrganizer
}

fun buildEventValues(
    title: String,
    description: String?,
    location: String?,
    dtStart: Long,
    dtEnd: Long?,
    allDay: Boolean,
    rrule: String?,
    duration: String?,
    timezone: String,
    clearRecurrence: Boolean
): ContentValues {
    val values = ContentValues()
    values.put("title", title)
    if (description != null) {
        values.put("description", description)
    } else {
        values.putNull("description")
    }
    if (location != null) {
        values.put("eventLocation", location)
    } else {
        values.putNull("eventLocation")
    }
    values.put("dtstart", dtStart)
    values.put("allDay", if (allDay) 1 else 0)
    // All-day rows are always stored in UTC, whatever timezone is passed.
    values.put("eventTimezone", if (allDay) "UTC" else timezone)
    // The provider expects recurring events to carry a duration instead of dtend, so this branch
    // writes duration and nulls dtend.
    if (!(rrule == null || rrule.length == 0)) {
        values.put("rrule", rrule)
        val durationValue: String
        if (duration == null) {
            if (dtEnd == null) {
                durationValue = "PT0M"
            } else if (allDay) {
                // Adding 1 turns an inclusive end into an exclusive one. For example, dtStart 0
                // and dtEnd 86399999 give 86400000 / 86400000 = 1, so the value is "P1D". Spans
                // shorter than a day are clamped to P1D.
                val days = ((dtEnd + 1L - dtStart) / 86400000L).toInt()
                durationValue = "P" + (if (days >= 1) days else 1) + "D"
            } else {
                // For example, 90 minutes gives hours 1 and minutes 30, so the value is "PT1H30M".
                // Zero minutes gives "PT0M".
                val totalMinutes = ((dtEnd - dtStart) / 60000L).toInt()
                val hours = totalMinutes / 60
                val minutes = totalMinutes % 60
                val builder = StringBuilder("PT")
                if (hours > 0) {
                    builder.append(hours.toString() + "H")
                }
                if (minutes > 0) {
                    builder.append(minutes.toString() + "M")
                }
                if (hours == 0 && minutes == 0) {
                    builder.append("0M")
                }
                durationValue = builder.toString()
            }
        } else {
            durationValue = duration
        }
        values.put("duration", durationValue)
        values.putNull("dtend")
        return values
    }
    values.putNull("rrule")
    // These recurrence columns are left untouched unless the caller asks for them to be cleared,
    // for example when a recurring event becomes a single one.
    if (clearRecurrence) {
        values.putNull("rdate")
        values.putNull("exdate")
        values.putNull("exrule")
    }
    values.putNull("duration")
    if (allDay && dtEnd != null) {
        // The end is rounded to a UTC midnight. For example, dtEnd 86399999 becomes (86400000 /
        // 86400000) * 86400000 = 86400000, the next midnight.
        values.put("dtend", (dtEnd + 1L) / 86400000L * 86400000L)
        return values
    }
    if (dtEnd != null) {
        values.put("dtend", dtEnd)
    }
    return values
}

fun attendeeValues(attendee: Attendee): ContentValues {
    val values = ContentValues()
    val name = attendee.name
    if (name != null) {
        values.put("attendeeName", name)
    }
    values.put("attendeeEmail", attendee.email)
    values.put("attendeeRelationship", attendee.relationship)
    // In CalendarContract, type 1 is required. The organizer row below also uses status 1, which
    // is accepted.
    values.put("attendeeType", 1)
    values.put("attendeeStatus", attendee.status)
    return values
}

fun organizerValues(email: String): ContentValues {
    val values = ContentValues()
    values.put("attendeeEmail", email)
    values.put("attendeeRelationship", 2)
    val one = 1
    values.put("attendeeType", one)
    values.put("attendeeStatus", one)
    return values
}

fun normalizeEmail(email: String): String {
    val normalizer = AddressNormalizer
    // Both forms of an address pass through the same stripMailto and canonical steps, so
    // comparisons see one form.
    return normalizer.canonical("mailto:" + normalizer.stripMailto(email))
}

fun syncAdapterExtendedPropertiesUri(accountName: String?, accountType: String?): Uri {
    // The extended-properties table takes writes only from a sync adapter, so the account name and
    // type go with the sync-adapter flag.
    return CalendarContract.ExtendedProperties.CONTENT_URI.buildUpon()
        .appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", accountName)
        .appendQueryParameter("account_type", accountType).build()
}
