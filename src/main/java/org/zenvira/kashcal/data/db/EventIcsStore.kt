package org.zenvira.kashcal.data.db

import javax.inject.Inject
import javax.inject.Singleton

import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.sync.strategy.isPullSyntheticMaster

import unnamed.CorruptIcsException
import unnamed.IcsStore

/**
 * Stores and reassembles the preserved ICS of events, which the `event_ics` table keeps in
 * ordered pieces.
 */
@Singleton
class EventIcsStore @Inject constructor(
    private val database: KashCalDatabase
) : IcsStore {

    /** Runs [block] in a database transaction. */
    suspend fun <R> transact(block: suspend () -> R): R = database.runInTransaction(block)

    /**
     * The stored ICS of [event], or else the one stored for its `original_event_id`. A synthetic
     * pull master has none.
     */
    suspend fun getIcsForEvent(event: Event): String? = when {
        // Checked first, so a synthetic pull master never falls back to its original event's ICS.
        // Otherwise the event's own pieces win, and the series' pieces are read only when it has
        // none.
        event.isPullSyntheticMaster() -> null
        else -> loadIcsForEventId(event.id)
            ?: event.originalEventId?.let { loadIcsForEventId(it) }
    }

    /**
     * The ICS stored for [eventId], or null when none is stored. Throws when the stored pieces
     * are not numbered 0 to n-1.
     */
    suspend fun loadIcsForEventId(eventId: Long): String? {
        val parts = database.eventIcsDao().parts(eventId)
        // No pieces means nothing is stored, so the result is null rather than an empty string.
        if (parts.isEmpty()) return null
        val partIndices = parts.map { it.partIndex }
        // Pieces come sorted by part_index, so this catches gaps and duplicates. For example, [0,
        // 1, 3] or [0, 0, 1] fails against [0, 1, 2].
        if (partIndices != partIndices.indices.toList()) {
            throw CorruptIcsException(
                "Stored ICS of event $eventId has pieces $partIndices, expected 0..${partIndices.size - 1}"
            )
        }
        // Pieces are joined with no separator, so whatever splits the ICS must not add or drop
        // characters at the cuts.
        return parts.joinToString("") { it.content }
    }

    /**
     * Deletes, in one transaction, the stored ICS of every occurrence of [seriesId] at
     * [resourceUrl].
     */
    suspend fun deleteForOccurrencesAt(seriesId: Long, resourceUrl: String) {
        database.runInTransaction {
            database.eventIcsDao().deleteForOccurrencesAt(seriesId, resourceUrl)
        }
    }

    /**
     * Drops, in one transaction, the stored ICS of the occurrences of [seriesId] at
     * [oldResourceUrl], whose URL becomes [newResourceUrl].
     */
    suspend fun replaceForOccurrence(
        seriesId: Long,
        oldResourceUrl: String,
        newResourceUrl: String
    ) {
        database.runInTransaction {
            database.eventIcsDao().deleteForOccurrencesAt(seriesId, oldResourceUrl)
        }
    }

}
