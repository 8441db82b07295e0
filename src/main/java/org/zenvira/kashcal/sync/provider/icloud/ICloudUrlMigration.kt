package org.zenvira.kashcal.sync.provider.icloud

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.sync.util.CaldavUrlNormalizer

/**
 * Rewrites stored iCloud event URLs into the canonical form ([CaldavUrlNormalizer]) that the
 * pull compares against, so that an event stored under "%40" is not taken for another than the
 * server's "@". Runs before each sync; rows already canonical are left alone.
 */
@Singleton
class ICloudUrlMigration @Inject constructor(
    private val database: KashCalDatabase,
    private val dataStore: KashCalDataStore
) {
    /** Returns how many event URLs were rewritten. */
    suspend fun migrateIfNeeded(): Int {
        val eventsDao = database.eventsDao()
        val stale = eventsDao.getICloudEventUrls().mapNotNull { row ->
            val url = row.caldavUrl ?: return@mapNotNull null
            if (!url.contains(ICLOUD_HOST)) return@mapNotNull null
            val canonical = CaldavUrlNormalizer.canonicalize(url)
            if (canonical == null || canonical == url) null else row.id to canonical
        }
        if (stale.isEmpty()) return 0
        database.runInTransaction { stale.forEach { (id, url) -> eventsDao.updateCaldavUrl(id, url) } }
        return stale.size
    }

    private companion object {
        const val ICLOUD_HOST = "icloud.com"
    }
}
