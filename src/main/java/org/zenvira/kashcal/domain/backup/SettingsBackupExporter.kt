/*
 * Reads the settings, the device-calendar flag, the ICS subscriptions and the tags from the data
 * store and the DAOs. It builds them into one BackupEnvelope stamped with the file format version,
 * the app version and the export time. exportJson only encodes what buildEnvelope returns.
 */
package org.zenvira.kashcal.domain.backup

import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.dao.CategoryDao
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao
import org.zenvira.kashcal.data.preferences.KashCalDataStore

/**
 * Builds the settings backup file (settings, ICS subscriptions and tags) as JSON.
 */
@Singleton
class SettingsBackupExporter @Inject constructor(
    private val dataStore: KashCalDataStore,
    private val icsSubscriptionsDao: IcsSubscriptionsDao,
    private val categoryDao: CategoryDao
) {
    /** The backup as BackupJson text. A tag without a colour is written with colour 0. */
    suspend fun exportJson(appVersion: String, now: Instant = Instant.now()): String =
        BackupJson.encodeToString(BackupEnvelope.serializer(), buildEnvelope(appVersion, now))

    /**
     * A stored setting whose value BackupValue.of cannot map (anything but Boolean, Int, Long or
     * String) is left out of the backup instead of failing the export.
     */
    suspend fun buildEnvelope(appVersion: String, now: Instant = Instant.now()): BackupEnvelope =
        BackupEnvelope(
            version = BACKUP_FILE_FORMAT_VERSION,
            appVersion = appVersion,
            exportedAt = now.toString(),
            preferences = dataStore.readBackupValues()
                .mapNotNull { (name, value) -> BackupValue.of(value)?.let { name to it } }.toMap(),
            deviceCalendarsEnabled = dataStore.getDeviceCalendarsEnabled(),
            subscriptions = icsSubscriptionsDao.getAllOnce().map {
                // The arguments are positional, so their order must follow BackupSubscription's
                // url, name, color, enabled, syncIntervalHours.
                BackupSubscription(it.url, it.name, it.color, it.enabled, it.syncIntervalHours)
            },
            categories = categoryDao.getCategoriesOnce().map {
                // The arguments are positional as well: the name, then the colour, then
                // lastUsedAt.
                BackupCategory(it.name, it.color ?: 0, it.lastUsedAt)
            },
        )
}
