package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Written here (the first commit lacks it), written from CategoryInsertionAdapter and Migration2's DDL:
 * a user category, unique by name regardless of case.
 */
@Entity(
    tableName = "categories",
    indices = [Index(value = ["last_used_at"])]
)
data class Category(
    @PrimaryKey @ColumnInfo(name = "name", collate = ColumnInfo.NOCASE) val name: String,
    val color: Int? = null,
    @ColumnInfo(name = "last_used_at") val lastUsedAt: Long = System.currentTimeMillis(),
) {
    companion object {
        /** Categories Migration2 seeds (name to ARGB colour). */
        val DEFAULT_SEEDS: List<Pair<String, Int>> = listOf(
            "Work" to 0xFF1E88E5.toInt(),
            "Personal" to 0xFF43A047.toInt(),
            "Family" to 0xFFFB8C00.toInt(),
            "Health" to 0xFFE53935.toInt(),
            "Travel" to 0xFF8E24AA.toInt(),
        )
    }
}
