package unnamed

/**
 * Compiles a statement and passes it to the [block], ensuring that it's closed properly in the end.
 *
 * @param sql SQL query to compile.
 * @param block Code block in which the created statement may be used.
 * @param T Returned type.
 *
 * @return Result of the [block].
 */
suspend fun <T> RoomDatabaseWrapper.useStatement(
  sql: String,
  block: (SqlStatement) -> T,
): T = this.database.compileStatement(sql).use(block)
