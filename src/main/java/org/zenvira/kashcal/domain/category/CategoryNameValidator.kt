package org.zenvira.kashcal.domain.category

/** Why a typed tag name was refused. */
enum class CategoryNameError { EMPTY, COMMA, TOO_LONG }

/** A typed tag name checked by [CategoryNameValidator]: the name to store, or why it was refused. */
sealed class CategoryName {
    data class Valid(val value: String) : CategoryName()
    data class Invalid(val error: CategoryNameError) : CategoryName()
}

/** Checks a tag name typed by the user before it becomes a tag. */
object CategoryNameValidator {
    /** Longest tag name accepted, in characters. */
    const val MAX_LENGTH = 50

    /**
     * Trims [input] and one leading '#'. Empty, comma-holding (tags are stored comma-separated)
     * and over-long names are refused; a name that matches one of [existing] ignoring case becomes
     * that tag, so "work" joins an existing "Work".
     */
    fun validate(input: String, existing: Collection<String>): CategoryName {
        val name = input.trim().removePrefix("#").trim()
        return when {
            name.isEmpty() -> CategoryName.Invalid(CategoryNameError.EMPTY)
            ',' in name -> CategoryName.Invalid(CategoryNameError.COMMA)
            name.length > MAX_LENGTH -> CategoryName.Invalid(CategoryNameError.TOO_LONG)
            else -> CategoryName.Valid(existing.firstOrNull { it.equals(name, ignoreCase = true) } ?: name)
        }
    }
}
