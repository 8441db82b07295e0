/*
 * Inserts a Category's name, color and last-used time into the categories table, silently skipping
 * rows that conflict with existing ones.
 */
package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.entity.Category

import unnamed.tf4
import unnamed.xh1

class CategoryInsertionAdapter : xh1<Category>() {
    override fun createQuery(): String = "INSERT OR IGNORE INTO `categories` (`name`,`color`,`last_used_at`) VALUES (?,?,?)"

    /**
     * Indexes 1 to 3 follow the column order of the INSERT statement in createQuery.
     */
    override fun bind(statement: tf4, entity: Category) {
        statement.y(1, entity.name)
        val _tmpColor: Int? = entity.color
        // Color is nullable, so null takes a separate call from other values, which are widened to
        // Long.
        if (_tmpColor == null) {
            statement.f(2)
        } else {
            statement.d(2, _tmpColor.toLong())
        }
        statement.d(3, entity.lastUsedAt)
    }
}
