package unnamed

import android.content.ContentValues
import android.provider.CalendarContract.Events
import java.util.UUID

/**
 * `EventUtils` as Kotlin device-calendar inserts call it
 * (InsertImportedEventContinuation, CreateExceptionEventAction): an object holding the provider
 * rows of an event and of an attendee with its response, over [CalendarValuesMapper]. (The
 * `EventUtils.kt`, a file of top-level functions, is still out of the build.)
 */
object EventUtils {
    /** The event's columns; with [includeUid] the row gets a UID of its own, else the caller puts one. */
    fun toEventContentValues(
        title: String,
        description: String?,
        location: String?,
        startTs: Long,
        endTs: Long?,
        isAllDay: Boolean,
        rrule: String?,
        duration: String?,
        timezone: String?,
        includeUid: Boolean,
    ): ContentValues =
        CalendarValuesMapper.eventValues(title, description, location, startTs, endTs, isAllDay, rrule, duration, timezone, false).apply {
            if (includeUid) put(Events.UID_2445, UUID.randomUUID().toString())
        }

    fun attendeeResponseToContentValues(attendee: DeviceAttendee): ContentValues = CalendarValuesMapper.attendeeValues(attendee)

    /** material3's HorizontalDivider(modifier, thickness, color) as the Java screens call it here. */
    @JvmStatic fun divider(modifier: Any?, thickness: Float, color: Long, composer: androidx.compose.runtime.Composer,
                           changed: Int, mask: Int) = m63.f(modifier, thickness, color, composer, changed, mask)
}
