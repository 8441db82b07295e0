package org.zenvira.kashcal.data.repository

import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.dao.CategoryDao
import org.zenvira.kashcal.data.db.entity.Category

/**
 * The tag (category) registry: the registry's rows and the colour change the tag settings
 * make, handed on to the DAO.
 */
class CategoryRepository(private val categoryDao: CategoryDao) {

    fun getAllCategories(): Flow<List<Category>> = categoryDao.getAllCategories()

    suspend fun updateColor(name: String, color: Int?) = categoryDao.updateColor(name, color)

    suspend fun getCategory(name: String): Category? =
        categoryDao.getCategoriesOnce().firstOrNull { it.name.equals(name, ignoreCase = true) }

    /** Gives [from]'s colour and last use to [to]; a name already taken keeps its own row. */
    suspend fun rename(from: String, to: String) {
        val category = getCategory(from) ?: return
        categoryDao.insert(category.copy(name = to))
        if (!from.equals(to, ignoreCase = true)) categoryDao.delete(from)
    }

    suspend fun delete(name: String) = categoryDao.delete(name)

    /** Puts a deleted category back as it was. */
    suspend fun restore(category: Category) = categoryDao.insert(category)
}
