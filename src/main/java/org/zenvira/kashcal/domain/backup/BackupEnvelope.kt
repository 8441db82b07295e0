package org.zenvira.kashcal.domain.backup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The content of a settings backup file. Settings are stored by their key name in the
 * settings file, each with its type.
 */
@Serializable
data class BackupEnvelope(
    val version: Int,
    @SerialName("app_version") val appVersion: String,
    /** When the backup was made, ISO-8601 (Instant.toString). */
    @SerialName("exported_at") val exportedAt: String,
    val preferences: Map<String, BackupValue> = emptyMap(),
    /** Device calendars were on where the backup was made; their choice stays with that device. */
    @SerialName("device_calendars_enabled") val deviceCalendarsEnabled: Boolean = false,
    val subscriptions: List<BackupSubscription> = emptyList(),
    val categories: List<BackupCategory> = emptyList(),
)

/** A setting's value; written with a `type` field (BackupJson's discriminator). */
@Serializable
sealed class BackupValue {
    abstract val raw: Any

    @Serializable @SerialName("boolean")
    data class BooleanValue(val value: Boolean) : BackupValue() { override val raw: Any get() = value }

    @Serializable @SerialName("int")
    data class IntValue(val value: Int) : BackupValue() { override val raw: Any get() = value }

    @Serializable @SerialName("long")
    data class LongValue(val value: Long) : BackupValue() { override val raw: Any get() = value }

    @Serializable @SerialName("string")
    data class StringValue(val value: String) : BackupValue() { override val raw: Any get() = value }

    companion object {
        /** The backup form of a stored value, or null for a type the backup does not carry. */
        fun of(value: Any): BackupValue? = when (value) {
            is Boolean -> BooleanValue(value)
            is Int -> IntValue(value)
            is Long -> LongValue(value)
            is String -> StringValue(value)
            else -> null
        }
    }
}

/** An ICS subscription stored in a backup (the feed, not its events). */
@Serializable
data class BackupSubscription(
    val url: String,
    val name: String,
    val color: Int,
    val enabled: Boolean = true,
    @SerialName("sync_interval_hours") val syncIntervalHours: Int = 24,
)

/** What the restore confirmation shows of a parsed backup. */
data class BackupSummary(
    val appVersion: String,
    /** When the backup was made, formatted for display. */
    val exportedAt: String,
    val subscriptions: Int,
)

/** Outcome of an applied backup. */
data class ImportResult(
    val subscriptionsCreated: Int,
    val subscriptionsUpdated: Int,
    /** The backup had device calendars on: they must be chosen again on this device. */
    val deviceCalendarsNoteNeeded: Boolean,
)
