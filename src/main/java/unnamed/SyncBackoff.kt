package unnamed

/** Longest wait between two CalDAV attempts. */
private const val MAX_BACKOFF_DELAY_MS = 2000L

/** Caps a doubled backoff delay, as the OPTIONS check does with its own 2000 ms cap. */
fun capBackoffDelay(delayMs: Long): Long = delayMs.coerceAtMost(MAX_BACKOFF_DELAY_MS)
