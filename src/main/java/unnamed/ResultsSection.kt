package unnamed

/** Which list of search results is shown: upcoming, past, or those within the date filter. */
enum class ResultsSection { UPCOMING, PAST, RANGE }
