package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import org.zenvira.kashcal.data.db.entity.EventIcsPart

/**
 * DAO for an event's preserved ICS, stored in ordered pieces ([parts] reads them back in order).
 */
@Dao
interface EventIcsDao {

    /** All pieces of an event's ICS, in reassembly order. */
    @Query("SELECT * FROM event_ics WHERE event_id = :eventId ORDER BY part_index")
    suspend fun parts(eventId: Long): List<EventIcsPart>

    /** Deletes all pieces of an event's ICS. */
    @Query("DELETE FROM event_ics WHERE event_id = :eventId")
    suspend fun deleteFor(eventId: Long)

    /**
     * Deletes the stored ICS of every occurrence whose original event is [seriesId] and whose
     * CalDAV URL is [resourceUrl].
     */
    @Query(
        """
        DELETE FROM event_ics WHERE event_id IN (
            SELECT id FROM events WHERE original_event_id = :seriesId AND caldav_url = :resourceUrl
        )
        """
    )
    /**
     * Matches through the events table. Pieces whose event row has another caldav_url, or a NULL
     * one, are kept.
     */
    suspend fun deleteForOccurrencesAt(seriesId: Long, resourceUrl: String)

    /** Writes an event's pieces. Aborts on conflict. */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(parts: List<EventIcsPart>)
}
