package unnamed

/**
 * Runs the table work for [tableNames] on a writable connection of [database].
 */
internal suspend fun foreignKeyTableCheckEffect(
    database: RoomDatabase,
    hasForeignKeys: Boolean,
    tableNames: Array<String>,
) {
    // False asks for a writable connection, which clearing tables needs.
    database.connectionManager.connectionPool.useConnection(false) { connection ->
        database.clearTables(connection, hasForeignKeys, tableNames)
    }
}
