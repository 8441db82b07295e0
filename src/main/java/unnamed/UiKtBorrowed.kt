package unnamed

import androidx.room.execSQL

/*
 * Names of other parts' libraries (Room, Glance) that the Kotlin files of part uikt use and that no Java file
 * uses; the lead keeps the owner's declaration at merge.
 */

/** Room's PooledConnection, the connection a transaction runs its SQL on; execSql is its execSQL. */
typealias SqlTransaction = androidx.room.PooledConnection

suspend fun SqlTransaction.execSql(sql: String) = execSQL(sql)

/** Room's TransactionScope and its transaction types (DEFERRED, IMMEDIATE, EXCLUSIVE). */
typealias TransactionScope<T> = androidx.room.TransactionScope<T>
typealias TransactionTypeCompat = androidx.room.Transactor.SQLiteTransactionType
typealias TransactionMode = TransactionTypeCompat
typealias TransactionType = TransactionTypeCompat

/** Glance's GlanceAppWidget. */
typealias GlanceAppWidget = androidx.glance.appwidget.GlanceAppWidget
