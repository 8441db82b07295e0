package org.zenvira.kashcal.domain.writer

/** Dismisses the given recent changes in chunks of 500 ids. */
suspend fun EventWriter.dismissRecentChanges(ids: List<Long>, at: Long) {
    // Each DAO call gets at most 500 ids; an empty list makes no call.
    ids.chunked(500).forEach { recentChangesDao.dismiss(it, at) }
}
