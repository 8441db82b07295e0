package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.zenvira.kashcal.data.db.entity.Category
import org.zenvira.kashcal.data.repository.CategoryRepository
import org.zenvira.kashcal.domain.category.CategoryName
import org.zenvira.kashcal.domain.category.CategoryNameError
import org.zenvira.kashcal.domain.category.CategoryNameValidator
import org.zenvira.kashcal.domain.coordinator.EventCoordinator

/** A tag as Settings → Tags lists it. */
data class TagUiItem(val name: String, val color: Int?)

/** The Tags sub-screen's state. */
data class TagsState(val tags: List<TagUiItem> = emptyList())

/**
 * Lists the tags, renames and deletes them on the tag registry and on the
 * events that carry them, and undoes the last delete.
 */
class TagsViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val eventCoordinator: EventCoordinator
) : ViewModel() {

    val tags: StateFlow<TagsState> = categoryRepository.getAllCategories()
        .map { categories -> TagsState(categories.map { TagUiItem(it.name, it.color) }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, TagsState())

    /** The last deleted tag and the events it was taken off, until undone or replaced. */
    private var lastDeleted: Pair<Category, List<Long>>? = null

    /** Renames [oldName] to [newName] as the form's add checks a tag (null), or says why it is refused. */
    fun onRename(oldName: String, newName: String): CategoryNameError? {
        val name = when (val checked = CategoryNameValidator.validate(newName, tags.value.tags.map { it.name } - oldName)) {
            is CategoryName.Valid -> checked.value
            is CategoryName.Invalid -> return checked.error
        }
        if (name == oldName) return null
        viewModelScope.launch {
            categoryRepository.rename(oldName, name)
            eventCoordinator.renameTag(oldName, name)
        }
        return null
    }

    /** A tag's colour changed (null: no colour). */
    fun onColorChange(name: String, color: Int?) {
        viewModelScope.launch { categoryRepository.updateColor(name, color) }
    }

    fun onDelete(name: String) {
        viewModelScope.launch {
            val category = categoryRepository.getCategory(name) ?: return@launch
            val eventIds = eventCoordinator.removeTag(name)
            categoryRepository.delete(name)
            lastDeleted = category to eventIds
        }
    }

    fun onUndoDelete() {
        val (category, eventIds) = lastDeleted ?: return
        lastDeleted = null
        viewModelScope.launch {
            categoryRepository.restore(category)
            eventCoordinator.addTag(eventIds, category.name)
        }
    }
}
