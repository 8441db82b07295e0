/*
 * Turns attendees grouped by event id into display models for each event. It uses maps of events,
 * calendars and accounts that are captured at construction. Each event finds its account through
 * its own calendar, so events from different accounts are matched separately.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel

/** Maps each event's attendees against the account of that event's own calendar,
 *  keyed by event id. */
class DayAttendeesCollector(
    private val downstream: FlowCollector<Map<Long, List<AttendeeUiModel>>>,
    private val events: Map<Long, Event>,
    private val calendarsById: Map<Long, Calendar?>,
    private val accountsById: Map<Long, Account?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST") val grouped = value as Map<Long, List<Attendee>>
        // mapValues keeps every key, so an event whose account can't be found still gets an entry.
        downstream.emit(grouped.mapValues { (eventId, attendees) ->
            val event = events[eventId]
            // The lookup goes from event to calendarId to accountId. An unknown event, a missing
            // or null calendar, or a missing account gives a null account.
            val account = event?.let { e ->
                calendarsById[e.calendarId]?.let { c -> accountsById[c.accountId] }
            }
            // If the event id isn't in events, the organizer email and name are null as well.
            AttendeeUiModel.fromRoom(
                attendees,
                account,
                event?.organizerEmail,
                event?.organizerName,
            )
        })
    }
}
