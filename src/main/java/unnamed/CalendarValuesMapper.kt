package unnamed

import android.content.ContentValues
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Events

/**
 * The provider rows of a device-calendar write: the event's columns and its attendee rows.
 * The object the first commit lacks, written from its callers (the device event writes).
 */
object CalendarValuesMapper {

    /**
     * The event's columns. A recurring event gets a DURATION and no DTEND, as the provider wants;
     * all-day events are kept in UTC. Unless [keepExdate], a non-recurring event's EXDATE is cleared.
     */
    fun eventValues(
        title: String,
        description: String?,
        location: String?,
        startTs: Long,
        endTs: Long?,
        isAllDay: Boolean,
        rrule: String?,
        duration: String?,
        timezone: String?,
        keepExdate: Boolean,
    ): ContentValues = ContentValues().apply {
        put(Events.TITLE, title)
        put(Events.DESCRIPTION, description)
        put(Events.EVENT_LOCATION, location)
        put(Events.DTSTART, startTs)
        put(Events.ALL_DAY, if (isAllDay) 1 else 0)
        put(Events.EVENT_TIMEZONE, if (isAllDay) "UTC" else timezone ?: java.util.TimeZone.getDefault().id)
        if (rrule.isNullOrEmpty()) {
            put(Events.DTEND, endTs ?: startTs)
            putNull(Events.DURATION)
            putNull(Events.RRULE)
            if (!keepExdate) putNull(Events.EXDATE)
        } else {
            put(Events.RRULE, rrule)
            put(Events.DURATION, duration ?: durationOf(startTs, endTs ?: startTs, isAllDay))
            putNull(Events.DTEND)
        }
    }

    /** RFC 5545 duration as the provider keeps it: whole days for all-day events, else seconds. */
    fun durationOf(startTs: Long, endTs: Long, isAllDay: Boolean): String =
        if (isAllDay) "P${maxOf(1L, (endTs - startTs) / 86_400_000L)}D" else "P${maxOf(0L, (endTs - startTs) / 1000L)}S"

    /** The owner joins as organizer when attendees are added and no organizer row exists yet. */
    fun needsOwnerAttendee(existing: List<DeviceAttendee>, attendees: List<DeviceAttendee>, ownerEmail: String?): Boolean =
        attendees.isNotEmpty() && !ownerEmail.isNullOrBlank() &&
            existing.none { it.relationship == Attendees.RELATIONSHIP_ORGANIZER }

    fun ownerAttendeeValues(ownerEmail: String): ContentValues = ContentValues().apply {
        put(Attendees.ATTENDEE_EMAIL, ownerEmail)
        put(Attendees.ATTENDEE_RELATIONSHIP, Attendees.RELATIONSHIP_ORGANIZER)
        put(Attendees.ATTENDEE_TYPE, Attendees.TYPE_REQUIRED)
        put(Attendees.ATTENDEE_STATUS, Attendees.ATTENDEE_STATUS_ACCEPTED)
    }

    /** The attendees other than the owner (matched by email, ignoring case). */
    fun filterAttendees(ownerEmail: String?, attendees: List<DeviceAttendee>): List<DeviceAttendee> =
        attendees.filter { ownerEmail.isNullOrBlank() || !it.email.orEmpty().trim().equals(ownerEmail.trim(), ignoreCase = true) }

    fun attendeeValues(attendee: DeviceAttendee): ContentValues = ContentValues().apply {
        put(Attendees.ATTENDEE_NAME, attendee.name)
        put(Attendees.ATTENDEE_EMAIL, attendee.email?.trim())
        put(Attendees.ATTENDEE_RELATIONSHIP, attendee.relationship)
        put(Attendees.ATTENDEE_TYPE, Attendees.TYPE_REQUIRED)
        put(Attendees.ATTENDEE_STATUS, attendee.status)
    }
}
