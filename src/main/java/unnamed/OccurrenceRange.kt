package unnamed

/** A time window [rangeStart, rangeEnd] in ms. */
data class OccurrenceRange(val rangeStart: Long, val rangeEnd: Long)
