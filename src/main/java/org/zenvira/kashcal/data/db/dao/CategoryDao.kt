package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.Category

/**
 * The user's categories, most recently used first.
 */
@Dao
interface CategoryDao {
    fun getAllCategories(): Flow<List<Category>>
    suspend fun getCategoriesOnce(): List<Category>
    suspend fun getCategoryCount(): Int
    suspend fun getMostRecent(limit: Int): List<Category>
    suspend fun pruneBeyond(keep: Int)
    suspend fun updateColor(name: String, color: Int?)
    suspend fun insert(category: Category)
    /** Deletes the category named [name] (any case). */
    suspend fun delete(name: String)
}
