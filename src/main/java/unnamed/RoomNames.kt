@file:Suppress("FunctionName", "ClassName")

package unnamed

import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Warning

/*
 * The code's names for Room 2.8 (androidx.room) and androidx.sqlite 2.6, joined to the real
 * library. Each renamed member is a one-line hand-on to the real one; where the code passes
 * a function's arguments in another order, the hand-on takes them as called.
 */

import androidx.room.EntityDeleteOrUpdateAdapter as RoomEntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter as RoomEntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.coroutines.createFlow as roomCreateFlow
import androidx.room.util.appendPlaceholders as roomAppendPlaceholders
import androidx.room.util.getColumnIndexOrThrow as roomGetColumnIndexOrThrow
import androidx.room.util.performSuspending as roomPerformSuspending
import androidx.sqlite.SQLiteConnection as RealSQLiteConnection
import androidx.sqlite.SQLiteStatement as RealSQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlin.reflect.KClass

// Database, connection, statement.
typealias RoomDatabase = androidx.room.RoomDatabase
typealias ud4 = RoomDatabase
typealias SqlConnection = RealSQLiteConnection
typealias SQLiteConnection = SqlConnection
typealias SqlStatement = RealSQLiteStatement
typealias SQLiteStatement = SqlStatement

// Entity adapters.
typealias EntityInsertAdapter<T> = RoomEntityInsertAdapter<T>
typealias EntityInsertionAdapter<T> = EntityInsertAdapter<T>
typealias EntityDeleteOrUpdateAdapter<T> = RoomEntityDeleteOrUpdateAdapter<T>
typealias yh1<T> = EntityUpsertAdapter<T>

/** A raw query with its bind values (EventSearchSql). */
typealias tv4 = SimpleSQLiteQuery

/** A converter class a DAO needs (getRequiredConverters). */
typealias CreationContext = KClass<*>

/**
 * SQLiteStatement under its obfuscated name, with the renamed members (d = bindLong, y = bindText,
 * f = bindNull, b = bindDouble, f0 = step, T = getText). [of] wraps a library statement by delegation.
 */
interface tf4 : SqlStatement {
    fun d(index: Int, value: Long) = bindLong(index, value)
    fun y(index: Int, value: String) = bindText(index, value)
    fun f(index: Int) = bindNull(index)
    fun b(index: Int, value: Double) = bindDouble(index, value)
    fun f0(): Boolean = step()
    fun T(index: Int): String = getText(index)

    companion object {
        @JvmStatic
        fun of(statement: SqlStatement): tf4 = statement as? tf4 ?: Tf4Wrapper(statement)
    }
}

private class Tf4Wrapper(statement: SqlStatement) : tf4, SqlStatement by statement

/** SQLiteConnection under its obfuscated name; j0 = prepare, returning the renamed statement. */
interface rf4 : SqlConnection {
    fun j0(sql: String): tf4 = tf4.of(prepare(sql))

    companion object {
        @JvmStatic
        fun of(connection: SqlConnection): rf4 = connection as? rf4 ?: Rf4Wrapper(connection)
    }
}

private class Rf4Wrapper(connection: SqlConnection) : rf4, SqlConnection by connection

/** EntityInsertAdapter whose bind takes the renamed statement. */
abstract class xh1<T> : EntityInsertAdapter<T>() {
    abstract fun bind(statement: tf4, entity: T)
    final override fun bind(statement: SqlStatement, entity: T) = bind(tf4.of(statement), entity)
}

/** EntityDeleteOrUpdateAdapter whose bind takes the renamed statement. */
abstract class wh1<T> : EntityDeleteOrUpdateAdapter<T>() {
    abstract fun bind(statement: tf4, entity: T)
    final override fun bind(statement: SqlStatement, entity: T) = bind(tf4.of(statement), entity)
}

@JvmName("columnIndexOrThrow")
fun SqlStatement.getColumnIndexOrThrow(name: String): Int = roomGetColumnIndexOrThrow(this, name)

// DBUtil / coroutines / statement utilities.
suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SqlConnection) -> R): R =
    roomPerformSuspending(db, isReadOnly, inTransaction, block)

suspend fun <R> performSuspending(db: RoomDatabase, block: (SqlConnection) -> R, isReadOnly: Boolean, inTransaction: Boolean): R =
    roomPerformSuspending(db, isReadOnly, inTransaction, block)

fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SqlConnection) -> R): kotlinx.coroutines.flow.Flow<R> =
    roomCreateFlow(db, inTransaction, tableNames, block)

fun <R> combine(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SqlConnection) -> R): kotlinx.coroutines.flow.Flow<R> =
    roomCreateFlow(db, inTransaction, tableNames, block)

fun getColumnIndexOrThrow(stmt: SqlStatement, name: String): Int = roomGetColumnIndexOrThrow(stmt, name)
fun getColumnIndex(stmt: SqlStatement, name: String): Int = androidx.room.util.getColumnIndex(stmt, name)

fun appendPlaceholders(builder: StringBuilder, count: Int) = roomAppendPlaceholders(builder, count)
fun appendPlaceholders(count: Int, builder: StringBuilder) = roomAppendPlaceholders(builder, count)
fun appendSqlPlaceholders(count: Int, builder: StringBuilder) = roomAppendPlaceholders(builder, count)

/** Rows changed by the last statement on the connection (androidx.room.util.getTotalChangedRows). */
fun changeCount(connection: SqlConnection): Int = androidx.room.util.getTotalChangedRows(connection)

/** One merged class: Room's changed-row count, and Icon(icon, contentDescription = null, tint) for the UI code. */
object ChangeCountUtil {
    /** The settings' "Force full sync" row icon (a material icon chosen by its use). */
    @JvmStatic fun createSpan(): TextStyleSpan = TextStyleSpan(androidx.compose.material.icons.Icons.Filled.Sync)
    fun changeCount(connection: SqlConnection): Int = androidx.room.util.getTotalChangedRows(connection)
    fun getTotalChangedRows(connection: SqlConnection): Int = androidx.room.util.getTotalChangedRows(connection)
    @JvmStatic fun content(icon: Any?, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        IconComposable.icon(icon, null, null, tint, composer, changed, 4)
    // TextRange(start, end) as its packed long (start high, end low), under the code's names.
    @JvmStatic fun pack(start: Int, end: Int): Long = androidx.compose.ui.util.packInts(start, end)
    @JvmStatic fun textRange(start: Int, end: Int): Long = pack(start, end)
    @JvmStatic fun range(start: Int, end: Int): Long = pack(start, end)
    @JvmStatic fun rangeOf(start: Int, end: Int): Long = pack(start, end)
}

object CursorUtil {
    /** The widget's menu icon, built on first use (WidgetRenderLambda). */
    @JvmField var menuIcon: TextStyleSpan? = null
    /** The debug report's "exits" row icon (a material icon chosen by its use). */
    @JvmStatic fun exitsIcon(): TextStyleSpan = TextStyleSpan(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ExitToApp)
    // Lifecycle: the owner's default view-model factory and creation extras.
    @JvmStatic fun defaultFactoryOf(owner: Any?): Any? =
        ((owner as? StoreOwner)?.real ?: owner).let { (it as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory }
    @JvmStatic fun creationExtrasOf(owner: Any?): CreationData =
        CreationData(((owner as? StoreOwner)?.real ?: owner).let { (it as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras })
    fun getColumnIndexOrThrow(stmt: SqlStatement, name: String): Int = roomGetColumnIndexOrThrow(stmt, name)
    // stringResource(id) and stringResource(id, *args) under the names the screens call.
    @JvmStatic fun stringResource(composer: androidx.compose.runtime.Composer, id: Int): String = ComposeStrings.get(composer, id)
    @JvmStatic fun resolveText(composer: androidx.compose.runtime.Composer, id: Int): String = ComposeStrings.get(composer, id)
    @JvmStatic fun stringOf(composer: androidx.compose.runtime.Composer, id: Int): String = ComposeStrings.get(composer, id)
    @JvmStatic fun string(composer: androidx.compose.runtime.Composer, id: Int): String = ComposeStrings.get(composer, id)
    @JvmStatic fun getString(composer: androidx.compose.runtime.Composer, id: Int): String = ComposeStrings.get(composer, id)
    @JvmStatic fun stringRes(composer: androidx.compose.runtime.Composer, id: Int): String = ComposeStrings.get(composer, id)
    @JvmStatic fun plainString(composer: androidx.compose.runtime.Composer, id: Int): String = ComposeStrings.get(composer, id)
    @JvmStatic fun stringResource(id: Int, args: Array<Any?>, composer: androidx.compose.runtime.Composer): String = ComposeStrings.format(id, args, composer)
    @JvmStatic fun formattedString(id: Int, args: Array<Any?>, composer: androidx.compose.runtime.Composer): String = ComposeStrings.format(id, args, composer)
    @JvmStatic fun resolveFormat(id: Int, args: Array<Any?>, composer: androidx.compose.runtime.Composer): String = ComposeStrings.format(id, args, composer)
}

/** DBUtil.performSuspending, under the obfuscated name. */
object yd4 {
    suspend fun <R> S(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (rf4) -> R): R =
        roomPerformSuspending(db, isReadOnly, inTransaction) { block(rf4.of(it)) }
}

/** androidx.room.coroutines.createFlow, under the obfuscated name. */
object e10 {
    fun <R> B(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (rf4) -> R): kotlinx.coroutines.flow.Flow<R> =
        roomCreateFlow(db, inTransaction, tableNames) { block(rf4.of(it)) }
}

/** SQLiteStatementUtil.getColumnIndexOrThrow, under the obfuscated name. */
object d83 {
    /** The warning banner's icon (a material icon chosen by its use), as the code's ImageVector. */
    @JvmStatic fun w(): TextStyleSpan = TextStyleSpan(androidx.compose.material.icons.Icons.Filled.Warning)
    fun r(stmt: SqlStatement, name: String): Int = roomGetColumnIndexOrThrow(stmt, name)
    /** stringResource(id), as the Java screens call it under this R8-merged name. */
    @JvmStatic fun P(composer: androidx.compose.runtime.Composer, id: Int): String = ComposeStrings.get(composer, id)
}

/** The converter lists the DAO companions expose (none of them needs a converter class given at build time). */
object ConverterRegistry {
    /** The Json the converters use (Migration2 decodes the categories column with it). */
    @JvmField val json: JsonFormat = JsonFormat(kotlinx.serialization.json.Json)
    val requiredConverters: List<CreationContext> = emptyList()
    val defaultConverters: List<CreationContext> = requiredConverters
    // Kotlin part: kotlin.collections.EmptyList.INSTANCE (what emptyList() returns), as the Java files read it here.
    @JvmField val EMPTY_LIST: List<Nothing> = emptyList()
}

/**
 * SupportSQLiteDatabase as the migrations call it (execute = execSQL, rawQuery = query with
 * arguments). [of] wraps the library's database by delegation.
 */
interface SqliteDatabase : androidx.sqlite.db.SupportSQLiteDatabase {
    fun execute(sql: String) = execSQL(sql)
    fun rawQuery(sql: String, args: Array<out Any?>): android.database.Cursor = query(sql, args)

    companion object {
        @JvmStatic
        fun of(db: androidx.sqlite.db.SupportSQLiteDatabase): SqliteDatabase = db as? SqliteDatabase ?: SqliteDatabaseWrapper(db)
    }
}

private class SqliteDatabaseWrapper(db: androidx.sqlite.db.SupportSQLiteDatabase) : SqliteDatabase, androidx.sqlite.db.SupportSQLiteDatabase by db

/** Room's Migration whose migrate takes the renamed database. */
abstract class SchemaMigration(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    @Throws(java.io.IOException::class)
    abstract fun migrate(db: SqliteDatabase)
    final override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) = migrate(SqliteDatabase.of(db))
}
