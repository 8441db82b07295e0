package org.zenvira.kashcal.domain.model

import android.provider.CalendarContract
import java.time.ZoneId
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import unnamed.DeviceEvent

/**
 * One event occurrence as the views show it, from either source: the app's own database ([Room])
 * or an Android calendar ([Device]), with the members the views, planner, search and meeting links
 * read on both kinds.
 * [Device] holds a device-calendar instance as a [DeviceEvent].
 */
sealed class DisplayEvent {
    /** Unique per occurrence across both sources; views key their items by it. */
    abstract val stableKey: String
    abstract val title: String
    abstract val location: String?
    abstract val description: String?
    abstract val startTs: Long
    abstract val endTs: Long
    /** Day codes (yyyyMMdd) of the first and last day the occurrence covers. */
    abstract val startDay: Int
    abstract val endDay: Int
    abstract val isAllDay: Boolean
    abstract val calendarColor: Int
    /** The event's own colour, or null to use [calendarColor]. */
    abstract val eventColor: Int?
    abstract val calendarName: String
    abstract val isCancelled: Boolean
    /** The user's own attendance is DECLINED. */
    abstract val isDeclinedByMe: Boolean

    /** The event repeats (its series has a recurrence rule). */
    val hasRrule: Boolean get() = when (this) {
        is Room -> event.rrule != null
        is Device -> rrule != null
    }

    /** An occurrence of an app event; [event] is the exception row when the occurrence was moved. */
    data class Room(
        val event: Event,
        val occurrence: Occurrence,
        val calendar: Calendar?,
        val zone: ZoneId = ZoneId.systemDefault(),
        override val isDeclinedByMe: Boolean = false,
    ) : DisplayEvent() {
        override val stableKey: String get() = "room_${occurrence.eventId}_${occurrence.startTs}"
        override val title: String get() = event.title
        override val location: String? get() = event.location
        override val description: String? get() = event.description
        override val startTs: Long get() = occurrence.startTs
        override val endTs: Long get() = occurrence.endTs
        override val startDay: Int get() = occurrence.startDay
        override val endDay: Int get() = occurrence.endDay
        override val isAllDay: Boolean get() = event.isAllDay
        override val calendarColor: Int get() = calendar?.localColorOverride ?: calendar?.color ?: 0
        override val eventColor: Int? get() = event.color
        override val calendarName: String get() = calendar?.displayName.orEmpty()
        override val isCancelled: Boolean get() = occurrence.isCancelled || event.status.equals("CANCELLED", ignoreCase = true)
    }

    /**
     * An instance of an Android-calendar event, read from the provider's instances: [instance]
     * carries the instance's own start and end. [calendarName] and [isDeclinedByMe] come from the
     * calendar and the user's attendee row where the reader has them.
     */
    data class Device(
        val instance: DeviceEvent,
        override val calendarName: String = "",
        override val isDeclinedByMe: Boolean = false,
    ) : DisplayEvent() {
        override val stableKey: String get() = "device_${instance.eventId}_${instance.startTs}"
        override val title: String get() = instance.title
        override val location: String? get() = instance.location
        override val description: String? get() = instance.description
        override val startTs: Long get() = instance.startTs
        override val endTs: Long get() = instance.endTs ?: instance.startTs
        override val startDay: Int get() = OccurrenceGenerator.dayCode(startTs, isAllDay, instance.timezone)
        override val endDay: Int get() = OccurrenceGenerator.endDayCode(startTs, endTs, isAllDay, instance.timezone)
        override val isAllDay: Boolean get() = instance.isAllDay
        override val calendarColor: Int get() = instance.calendarColor ?: 0
        override val eventColor: Int? get() = instance.eventColor?.takeIf { it != 0 }
        override val isCancelled: Boolean get() = instance.status == CalendarContract.Events.STATUS_CANCELED
        val rrule: String? get() = instance.rrule
    }
}
