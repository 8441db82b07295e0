package unnamed

/** Runs [block] with the connection the caller currently holds. */
private suspend fun <C, R> ConnectionBlockCoroutine(block: suspend (C) -> R, connection: C): R =
    block(connection)
