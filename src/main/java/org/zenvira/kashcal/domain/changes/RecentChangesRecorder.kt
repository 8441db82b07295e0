package org.zenvira.kashcal.domain.changes

import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.RecentChange

/**
 * Records the changes a sync pulled from the server, for the "recent changes" sheet and the
 * change notifications. Only the recording itself is here; CalDavSyncWorker calls it.
 */
class RecentChangesRecorder(private val database: KashCalDatabase) {

    /** Stores [changes]; rows older than [RETENTION_MS] are dropped on the way. */
    suspend fun record(changes: List<RecentChange>, now: Long = System.currentTimeMillis()) {
        val dao = database.recentChangesDao()
        dao.deleteOlderThan(now - RETENTION_MS)
        if (changes.isNotEmpty()) dao.insertAll(changes)
    }

    companion object {
        /** Recent changes are kept for two weeks. */
        const val RETENTION_MS = 14L * 24 * 60 * 60 * 1000
    }
}
