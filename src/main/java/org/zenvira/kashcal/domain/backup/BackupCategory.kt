package org.zenvira.kashcal.domain.backup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Category entry stored in a backup.
 * @property name Category name
 * @property color Color value as an int
 * @property lastUsedAt Time the category was last used
 */
@Serializable
data class BackupCategory(
    val name: String,
    val color: Int,
    @SerialName("last_used_at") val lastUsedAt: Long
)
