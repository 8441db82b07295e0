/*
 * Converts column values for Room in both directions. The enum types go to and from their constant
 * name. String lists and string-to-string maps go to and from JSON text. ChangedField sets go to
 * and from their names joined with commas. Each pair round-trips a value, except that a null list
 * or map is written as NULL and so does not survive a write and a read.
 */
package org.zenvira.kashcal.data.db.converter

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.zenvira.kashcal.data.db.entity.ReminderStatus
import org.zenvira.kashcal.data.db.entity.SyncStatus
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.model.ChangedField

/**
 * The Room type converters. Enums are stored by name (the SQL compares against 'SYNCED',
 * 'PENDING', ...); lists and maps as JSON (Migration2 reads the categories column as a JSON list
 * of strings). A NULL column reads as an empty list or map.
 */
class Converters {
    /**
     * Both serializers are built once per Converters instance and reused by every list and map
     * call.
     */
    private val stringList = ListSerializer(String.serializer())
    private val stringMap = MapSerializer(String.serializer(), String.serializer())

    @TypeConverter
    fun fromAccountProvider(provider: AccountProvider): String = provider.name

    @TypeConverter
    fun toAccountProvider(value: String): AccountProvider = AccountProvider.valueOf(value)

    @TypeConverter
    fun fromStringList(list: List<String>?): String? = list?.let { Json.encodeToString(stringList, it) }

    @TypeConverter
    fun toStringList(value: String?): List<String> =
        if (value.isNullOrEmpty()) emptyList() else Json.decodeFromString(stringList, value)

    @TypeConverter
    fun fromStringMap(map: Map<String, String>?): String? = map?.let { Json.encodeToString(stringMap, it) }

    @TypeConverter
    fun toStringMap(value: String?): Map<String, String> =
        if (value.isNullOrEmpty()) emptyMap() else Json.decodeFromString(stringMap, value)

    @TypeConverter
    fun fromSyncStatus(status: SyncStatus): String = status.name

    @TypeConverter
    fun toSyncStatus(value: String): SyncStatus = SyncStatus.valueOf(value)

    @TypeConverter
    fun fromReminderStatus(status: ReminderStatus): String = status.name

    @TypeConverter
    fun toReminderStatus(value: String): ReminderStatus = ReminderStatus.valueOf(value)

    @TypeConverter
    fun fromChangeType(type: ChangeType): String = type.name

    @TypeConverter
    fun toChangeType(value: String): ChangeType = ChangeType.valueOf(value)

    @TypeConverter
    fun fromChangedFields(fields: Set<ChangedField>): String = fields.joinToString(",") { it.name }

    @TypeConverter
    fun toChangedFields(value: String?): Set<ChangedField> =
        if (value.isNullOrEmpty()) emptySet() else value.split(',').map { ChangedField.valueOf(it) }.toSet()
}
