package unnamed

import android.content.ContentValues

/**
 * The provider rows of a device-calendar write: the event's columns and its attendee rows. The
 * object the callers name (the device event writes); its members are the
 * functions of DeviceEventValues.kt under these names.
 */
object CalendarValuesMapper {

    /** The event's columns: [buildEventValues] (a missing time zone is the device's). */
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
        clearRecurrence: Boolean,
    ): ContentValues = buildEventValues(title, description, location, startTs, endTs, isAllDay, rrule, duration,
        timezone ?: java.util.TimeZone.getDefault().id, clearRecurrence)

    fun needsOwnerAttendee(existing: List<DeviceAttendee>, attendees: List<DeviceAttendee>, ownerEmail: String?): Boolean =
        shouldAddOrganizer(existing, attendees, ownerEmail)

    fun ownerAttendeeValues(ownerEmail: String): ContentValues = organizerValues(ownerEmail)

    fun filterAttendees(ownerEmail: String?, attendees: List<DeviceAttendee>): List<DeviceAttendee> =
        excludeOrganizer(ownerEmail, attendees)

    fun attendeeValues(attendee: DeviceAttendee): ContentValues = unnamed.attendeeValues(attendee)
}
