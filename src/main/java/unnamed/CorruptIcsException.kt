package unnamed

/**
 * The stored pieces of an event's ICS are not numbered 0 to n-1.
 */
class CorruptIcsException(message: String) : IllegalStateException(message)
