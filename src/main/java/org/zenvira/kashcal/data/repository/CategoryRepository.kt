package org.zenvira.kashcal.data.repository

import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.dao.CategoryDao
import org.zenvira.kashcal.data.db.entity.Category

/**
 * The tag (category) registry. The class the first commit lacks, written from its
 * factory; its caller (TagsViewModel) is not in the first commit, so it offers the registry's
 * rows and the colour change the tag settings make, handed on to the DAO.
 */
class CategoryRepository(private val categoryDao: CategoryDao) {

    fun getAllCategories(): Flow<List<Category>> = categoryDao.getAllCategories()

    suspend fun updateColor(name: String, color: Int?) = categoryDao.updateColor(name, color)
}
