package unnamed

/**
 * Flushes this holder's flusher.
 */
suspend fun ProviderHolder.providerFlushCoroutine() {
	// All work is done by this holder's flusher; nothing else happens here.
	this.flusher.flush()
}
