/*
 * Empties each listed table with a DELETE statement. When foreign keys exist, it first defers
 * SQLite foreign key checks until commit, so the order of deletes cannot break them.
 */
package unnamed

suspend fun deleteAllTables(
    hasForeignKeys: Boolean,
    tableNames: Array<String>,
    transactionScope: SqlTransaction
) {
    if (hasForeignKeys) {
        transactionScope.execSql("PRAGMA defer_foreign_keys = TRUE")
    }
    for (tableName in tableNames) {
        transactionScope.execSql("DELETE FROM `$tableName`")
    }
}
