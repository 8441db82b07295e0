package unnamed

/** The chips above the search results, in their order on screen (see `searchChips`). */
enum class SearchChip { UPCOMING, PAST, DATE }
