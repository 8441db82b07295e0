package unnamed

/**
 * Stand-in (the first commit lacks it), written from its caller EventIcsStore: thrown when the
 * stored ICS pieces of an event cannot be put back together.
 */
class CorruptIcsException(message: String) : IllegalStateException(message)
