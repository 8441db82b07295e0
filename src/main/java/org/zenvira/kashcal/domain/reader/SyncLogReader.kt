package org.zenvira.kashcal.domain.reader

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.SyncLog

/**
 * The sync history that account settings collects
 * (LoadSyncLogsCollector), newest first.
 */
class SyncLogReader @Inject constructor(private val database: KashCalDatabase) {

    companion object {
        /** Rows the settings screen shows. */
        private const val RECENT_LOGS = 100

        @JvmStatic
        fun readLog(reader: SyncLogReader): Flow<List<SyncLog>> = reader.database.syncLogsDao().getRecent(RECENT_LOGS)
    }
}
