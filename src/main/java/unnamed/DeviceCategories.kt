package unnamed

/**
 * A device event's "categories" extended property read back as its tags, the comma-joined form
 * AndroidCalendarProviderRepository.saveCategories writes; blank entries are dropped.
 */
fun parseCategories(value: String?): List<String> =
    value?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
