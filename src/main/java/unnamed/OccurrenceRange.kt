package unnamed

/** Written here (the first commit lacks it), from EventSearchSql: a time window [rangeStart, rangeEnd] in ms. */
data class OccurrenceRange(val rangeStart: Long, val rangeEnd: Long)
