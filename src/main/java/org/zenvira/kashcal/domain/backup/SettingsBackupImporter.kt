/*
 * Turns a backup file's bytes into a checked envelope, and then writes that envelope into
 * preferences, feed subscriptions and tags. The calls go in order: parse, then summarize for a
 * confirmation, then apply. Both summarize and apply count on parse having passed the envelope:
 * they parse exported_at again and normalize subscription URLs without handling a failure. apply
 * writes preferences first, then does the subscription and tag writes inside one database
 * transaction, and after that reconciles refresh schedules. It returns counts of created and
 * updated subscriptions.
 */
package org.zenvira.kashcal.domain.backup

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.format.DateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.CategoryDao
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Category
import org.zenvira.kashcal.data.db.entity.IcsSubscription
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CalendarRepository
import org.zenvira.kashcal.domain.feeds.CalendarFeedUrl
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * Together with the ICS provider, this email finds or creates the one account that owns calendars
 * made for new subscriptions.
 */
private const val ICS_ACCOUNT_EMAIL = "subscriptions"

/** Name of the account that holds the subscriptions' calendars. */
private const val ICS_ACCOUNT_NAME = "Subscriptions"

/**
 * Reads a settings backup, checks it and applies it. Settings are replaced; subscriptions are
 * matched by URL (updated, or created with their calendar); tags are added and recoloured. Nothing
 * that the backup lacks is deleted.
 */
@Singleton
class SettingsBackupImporter @Inject constructor(
    private val database: KashCalDatabase,
    private val dataStore: KashCalDataStore,
    private val accountRepository: AccountRepository,
    private val calendarRepository: CalendarRepository,
    private val icsSubscriptionsDao: IcsSubscriptionsDao,
    private val categoryDao: CategoryDao,
    private val icsRefreshScheduleReconciler: IcsRefreshScheduleReconciler,
    private val context: Context
) {
    /** Parses and checks a backup file's bytes. */
    fun parse(bytes: ByteArray): BackupParseResult {
        // The size is checked before any decoding, so an oversized file never gets turned into a
        // string.
        if (bytes.size > MAX_BACKUP_FILE_BYTES) {
            return BackupParseResult.Error(BackupImportError.InvalidValue("file larger than $MAX_BACKUP_FILE_BYTES bytes"))
        }
        // The bytes are decoded as UTF-8, and any decode failure becomes MalformedJson carrying
        // the exception's message.
        val envelope = try {
            BackupJson.decodeFromString(BackupEnvelope.serializer(), bytes.decodeToString())
        } catch (e: IllegalArgumentException) {
            // SerializationException is an IllegalArgumentException.
            return BackupParseResult.Error(BackupImportError.MalformedJson(e.message))
        }
        // A file of this version or an older one goes on; only a newer one is refused, and both
        // numbers are reported.
        if (envelope.version > BACKUP_FILE_FORMAT_VERSION) {
            return BackupParseResult.Error(BackupImportError.VersionTooNew(envelope.version, BACKUP_FILE_FORMAT_VERSION))
        }
        // The result is Ok only when invalidValue finds nothing.
        return invalidValue(envelope)?.let { BackupParseResult.Error(BackupImportError.InvalidValue(it)) }
            ?: BackupParseResult.Ok(envelope)
    }

    /** A description of the first value that can't be accepted, or null. */
    private fun invalidValue(envelope: BackupEnvelope): String? {
        // The value must parse as an ISO-8601 instant, because summarize parses it again without a
        // catch.
        if (runCatching { Instant.parse(envelope.exportedAt) }.isFailure) return "exported_at"
        // Maps each known key's name to the type its value must have.
        val types = KashCalDataStore.BACKUP_KEYS.entries.associate { (key, type) -> key.name to type }
        for ((name, value) in envelope.preferences) {
            val type = types[name] ?: continue // a setting of another version: ignored
            // For example, a key registered with a Boolean type whose raw value is a string fails
            // here, and its name is returned.
            if (!type.isInstance(value.raw)) return name
        }
        // A subscription is refused if its URL won't normalize or its interval is zero or
        // negative; apply's `!!` on normalize relies on this check.
        envelope.subscriptions.firstOrNull { CalendarFeedUrl.normalize(it.url) == null || it.syncIntervalHours <= 0 }
            ?.let { return "subscription ${it.url}" }
        // Empty or whitespace-only names are refused.
        envelope.categories.firstOrNull { it.name.isBlank() }?.let { return "category" }
        return null
    }

    /** What the confirmation shows; its time as the app's time-format setting reads. */
    suspend fun summarize(envelope: BackupEnvelope): BackupSummary = BackupSummary(
        envelope.appVersion,
        Instant.parse(envelope.exportedAt).atZone(ZoneId.systemDefault()).let {
            // The date uses the locale's medium style; the time pattern comes from the app's
            // setting and the system 24-hour flag.
            it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) + ", " + it.format(DateTimeFormatter.ofPattern(
                DateTimeUtils.getTimePattern(dataStore.getTimeFormat(), DateFormat.is24HourFormat(context))))
        },
        envelope.subscriptions.size
    )

    /** Applies a parsed backup; a failure is returned, not thrown. */
    suspend fun apply(envelope: BackupEnvelope): Result<ImportResult> = runCatching {
        // Only keys this version knows are written, so settings that belong to other versions are
        // dropped.
        val known = KashCalDataStore.BACKUP_KEYS.keys.map { it.name }.toSet()
        dataStore.replaceBackupValues(envelope.preferences.filterKeys { it in known }.mapValues { it.value.raw })
        // Device calendars are turned on only where they can be read; the choice is made again.
        if (envelope.deviceCalendarsEnabled &&
            context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
        ) {
            // This only ever turns the setting on: when the backup says false or the permission is
            // missing, it is left as it was.
            dataStore.setDeviceCalendarsEnabled(true)
        }
        var created = 0
        var updated = 0
        database.runInTransaction {
            // The list is read once, so a subscription inserted by this loop isn't matched by a
            // later entry with the same URL; that later entry takes the create path again and
            // reuses the calendar found by its URL.
            val existing = icsSubscriptionsDao.getAllOnce()
            for (backup in envelope.subscriptions) {
                val url = CalendarFeedUrl.normalize(backup.url)!!
                // Stored URLs are compared in normalized form, falling back to the raw string when
                // they can't be normalized.
                val current = existing.firstOrNull { (CalendarFeedUrl.normalize(it.url) ?: it.url) == url }
                if (current != null) {
                    icsSubscriptionsDao.update(
                        current.copy(name = backup.name, color = backup.color, enabled = backup.enabled,
                            syncIntervalHours = backup.syncIntervalHours)
                    )
                    // The calendar's colour and name follow the subscription, but only when it has
                    // a calendar.
                    current.calendarId?.let { calendarRepository.updateMetadata(it, backup.color, backup.name, null) }
                    updated++
                } else {
                    // The calendar URL is the prefix plus the normalized feed URL, which lets an
                    // existing calendar be found again.
                    val calendarUrl = IcsSubscriptionRepository.CALENDAR_URL_PREFIX + url
                    // A calendar already at that URL is reused; otherwise a read-only one is
                    // created, visible only when the subscription is enabled.
                    val calendarId = calendarRepository.getCalendarByUrl(calendarUrl)?.id
                        ?: calendarRepository.createCalendar(
                            Calendar(accountId = icsAccountId(), caldavUrl = calendarUrl, displayName = backup.name,
                                color = backup.color, isVisible = backup.enabled, isReadOnly = true, initialPullDone = true)
                        )
                    icsSubscriptionsDao.insert(
                        IcsSubscription(url = url, name = backup.name, color = backup.color, enabled = backup.enabled,
                            calendarId = calendarId, syncIntervalHours = backup.syncIntervalHours)
                    )
                    created++
                }
            }
            for (category in envelope.categories) {
                // A colour of 0 stands for none (see SettingsBackupExporter).
                val color = category.color.takeIf { it != 0 }
                categoryDao.insert(Category(category.name, color, category.lastUsedAt))
                // The colour is written again by name, so a tag that already exists also takes the
                // backup's colour.
                categoryDao.updateColor(category.name, color)
            }
        }
        // This runs after the transaction, so the schedules see the imported subscriptions.
        icsRefreshScheduleReconciler.reconcile()
        // The flag reports what the backup asked for, not whether the permission let it be turned
        // on.
        ImportResult(created, updated, envelope.deviceCalendarsEnabled)
    }

    /**
     * The account is found by provider and email, and created only when none exists.
     */
    private suspend fun icsAccountId(): Long =
        accountRepository.getAccountByProviderAndEmail(AccountProvider.ICS, ICS_ACCOUNT_EMAIL)?.id
            ?: database.accountsDao().insert(
                Account(provider = AccountProvider.ICS, email = ICS_ACCOUNT_EMAIL, displayName = ICS_ACCOUNT_NAME)
            )
}
