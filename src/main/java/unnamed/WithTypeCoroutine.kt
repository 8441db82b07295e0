/*
 * Runs the block through the database wrapper under the given transaction type and returns its
 * result.
 */
package unnamed

suspend fun withTypeCoroutine(roomDatabaseWrapper: RoomDatabaseWrapper, type: TransactionType, block: Function2<CoroutineScope2, Continuation2<Any?>, Any?>): Any? {
    return roomDatabaseWrapper.runWithType(type, block);
}
