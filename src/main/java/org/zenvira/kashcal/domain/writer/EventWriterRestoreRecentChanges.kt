/*
 * Restores the given recent changes through the DAO, 500 ids per call.
 */
package org.zenvira.kashcal.domain.writer

suspend fun EventWriter.restoreRecentChanges(ids: List<Long>) {
    // An empty list makes no DAO calls.
    ids.chunked(500).forEach { recentChangesDao.restore(it) }
}
