/*
 * Turns each attendee list for one event into an EventAttendeeUiState. The state pairs the
 * attendee display models with the isCurrentUserOnList result for the same list, account and
 * organizer email. The account and event are fixed at construction, and nulls in either are passed
 * on as nulls.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel

/** Maps an event's attendee rows to its attendee UI state, matching them against the
 *  calendar's account and the event's organizer. */
class AttendeeStateCollector(
    private val downstream: FlowCollector<EventAttendeeUiState>,
    private val account: Account?,
    private val event: Event?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked because of erasure, so a list of another element type fails only
        // where its elements are used.
        @Suppress("UNCHECKED_CAST") val attendees = value as List<Attendee>
        // Both helpers get the same list, so the two parts of the state describe the same
        // attendees.
        downstream.emit(
            EventAttendeeUiState(
                AttendeeUiModel.fromRoom(
                    attendees,
                    account,
                    event?.organizerEmail,
                    event?.organizerName,
                ),
                AttendeeUiModel.isCurrentUserOnList(
                    attendees,
                    account,
                    event?.organizerEmail,
                )
            )
        )
    }
}
