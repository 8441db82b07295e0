package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.zenvira.kashcal.domain.model.AccountProvider

/**
 * A calendar account. The constructor order is the column order the impl binds and reads.
 */
@Entity(tableName = "accounts")
data class Account(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val provider: AccountProvider,
    val email: String,
    @ColumnInfo(name = "display_name") val displayName: String? = null,
    @ColumnInfo(name = "principal_url") val principalUrl: String? = null,
    @ColumnInfo(name = "home_set_url") val homeSetUrl: String? = null,
    @ColumnInfo(name = "credential_key") val credentialKey: String? = null,
    @ColumnInfo(name = "is_enabled") val isEnabled: Boolean = true,
    @ColumnInfo(name = "last_sync_at") val lastSyncAt: Long? = null,
    @ColumnInfo(name = "last_successful_sync_at") val lastSuccessfulSyncAt: Long? = null,
    @ColumnInfo(name = "consecutive_sync_failures") val consecutiveSyncFailures: Int = 0,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "calendar_user_addresses") val calendarUserAddresses: List<String> = emptyList(),
    @ColumnInfo(name = "schedule_outbox_url") val scheduleOutboxUrl: String? = null,
    @ColumnInfo(name = "contact_sync_enabled") val contactSyncEnabled: Boolean = false,
)
