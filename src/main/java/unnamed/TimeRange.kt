package unnamed

/**
 * The date filter's range that Search matches against,
 * in epoch milliseconds, both bounds inclusive (SearchSplitter).
 */
data class TimeRange(val start: Long, val end: Long)

/** The name ObserveSearchCombiner gives the date filter's range. */
typealias r03 = TimeRange
