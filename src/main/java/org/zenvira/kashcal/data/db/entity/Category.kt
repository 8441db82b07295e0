/*
 * Defines the Room table of named categories with an optional colour and a last-used time.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import unnamed.NameColorPair

/**
 * A user category, unique by name regardless of case.
 */
@Entity(
    tableName = "categories",
    indices = [Index(value = ["last_used_at"])]
)
/**
 * The name key uses NOCASE collation, so "Work" and "work" count as the same key. lastUsedAt
 * defaults to the construction time and is indexed.
 */
data class Category(
    @PrimaryKey @ColumnInfo(name = "name", collate = ColumnInfo.NOCASE) val name: String,
    val color: Int? = null,
    @ColumnInfo(name = "last_used_at") val lastUsedAt: Long = System.currentTimeMillis(),
) {
    /**
     * toInt() turns each 0xFF… literal, a Long above Int.MAX_VALUE, into the negative Int with the
     * same ARGB bits.
     */
    companion object {
        /** Categories Migration2 seeds (name to ARGB colour). */
        val DEFAULT_SEEDS: List<NameColorPair> = listOf(
            NameColorPair("Work", 0xFF1E88E5.toInt()),
            NameColorPair("Personal", 0xFF43A047.toInt()),
            NameColorPair("Family", 0xFFFB8C00.toInt()),
            NameColorPair("Health", 0xFFE53935.toInt()),
            NameColorPair("Travel", 0xFF8E24AA.toInt()),
        )
    }
}
