package unnamed

/**
 * Executes [block] in a database transaction.
 */
suspend fun RoomDatabase.withTransactionCoroutine(block: Callback): Any? {
	beginTransaction()
	var tempoutput: Any?
	try {
		val result = block.invoke()
		// Reached only when block returns; a throw skips it, so endTransaction rolls back.
		setTransactionSuccessful()
		tempoutput = result
	} finally {
		endTransaction()
	}
	return tempoutput
}
