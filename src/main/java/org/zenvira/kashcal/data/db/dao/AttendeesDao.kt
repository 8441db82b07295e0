/*
 * Declares the attendee queries by one event, by several events and by participation status, plus
 * per-attendee marks for notification and scheduling requests. replaceForEvent is the only member
 * with a body, and it is built from deleteForEvent and insertAll.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.Attendee

/**
 * The attendees of events.
 */
@Dao
interface AttendeesDao {
    fun getForEvent(eventId: Long): Flow<List<Attendee>>
    suspend fun getForEventOnce(eventId: Long): List<Attendee>
    fun getForEvents(eventIds: List<Long>): Flow<List<Attendee>>
    suspend fun getForEventsOnce(eventIds: List<Long>): List<Attendee>
    suspend fun getDeclinedAttendeesForEvents(eventIds: List<Long>): List<Attendee>
    suspend fun getNeedsActionAttendeesForEvents(eventIds: List<Long>): List<Attendee>
    fun getNeedsActionAttendeesForEventsFlow(eventIds: List<Long>): Flow<List<Attendee>>
    suspend fun countForEvent(eventId: Long): Int
    suspend fun deleteForEvent(eventId: Long)
    suspend fun insertAll(attendees: List<Attendee>)
    suspend fun markNotified(id: Long, ts: Long)
    suspend fun markItipRequestSent(id: Long, sequence: Int, status: String?)
    suspend fun getEventIdsNotifiedSince(since: Long): List<Long>
    fun attendeesChangeSignal(): Flow<Int>

    /** Replaces every attendee of the event with [attendees], in one transaction. */
    @Transaction
    suspend fun replaceForEvent(eventId: Long, attendees: List<Attendee>) {
        // The delete uses eventId, but inserted rows go to each Attendee's own eventId field, so
        // that field decides where the new rows land.
        deleteForEvent(eventId)
        // An empty list only clears the event, because insertAll is skipped.
        if (attendees.isNotEmpty()) insertAll(attendees)
    }
}
