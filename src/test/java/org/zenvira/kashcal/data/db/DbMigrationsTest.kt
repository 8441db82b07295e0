/*
 * Covers database migrations in two ways. The first test builds a bare SQLite database at version
 * 21 holding only the events columns MIGRATION_21_22 reads, runs that migration directly and
 * checks the categories rows it derives from each event's JSON categories list. The second test
 * creates the app database, rewinds it by hand to what version 26 had, reopens it through
 * DatabaseModule.provideDatabase and checks the version, the dropped FTS table and the restored
 * column.
 */
package org.zenvira.kashcal.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.entity.SyncLog
import org.zenvira.kashcal.di.DatabaseModule
import unnamed.DbMigrations

/** The migrations: 21 to 22 (Migration2) on its own, and 26 to 28 as the app opens the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DbMigrationsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns the first column of every row as a string, ending when the cursor has no next row.
     */
    private fun SupportSQLiteDatabase.strings(sql: String) =
        query(sql).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun categoriesMigrationSeedsAndMergesMinedNamesIgnoringCase() {
        // name(null) gives an in-memory database, created at version 21 by the callback.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(object : SupportSQLiteOpenHelper.Callback(21) {
                override fun onCreate(db: SupportSQLiteDatabase) =
                    db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY, categories TEXT, local_modified_at INTEGER, start_ts INTEGER)")
                // No upgrade step, so the database stays at version 21 for the migration to start
                // from.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        )
        val db = helper.writableDatabase
        // Row 1 has "work" and " Gym " with no modified time, row 2 has "gym" modified at 9, row 3
        // holds text that isn't JSON.
        db.execSQL("INSERT INTO events VALUES (1, '[\"work\",\" Gym \"]', NULL, 5), (2, '[\"gym\"]', 9, 1), (3, 'not json', 1, 1)")

        DbMigrations.MIGRATION_21_22.migrate(db)

        // "work" is the seed "Work" (its colour kept); " Gym " and "gym" are one row, first casing, latest use.
        assertEquals(listOf("Gym|null|9"), db.strings("SELECT name || '|' || IFNULL(color, 'null') || '|' || last_used_at FROM categories WHERE name = 'GYM'"))
        // "work" matched the seeded "Work" row, which keeps its casing and colour.
        assertEquals(listOf("Work"), db.strings("SELECT name FROM categories WHERE name = 'work' AND color IS NOT NULL"))
        // Six rows in total: the seeds plus the merged Gym row, with nothing from row 3.
        assertEquals(listOf("6"), db.strings("SELECT COUNT(*) FROM categories"))
        helper.close()
    }

    @Test
    fun version26DatabaseOpensThroughTheAppsMigrations() = runBlocking {
        // The first open creates the current schema on disk.
        DatabaseModule.provideDatabase(context).apply { openHelper.writableDatabase; close() }
        // Back to what version 26 had: the FTS table, no sync_logs, no iTIP columns.
        SQLiteDatabase.openDatabase(context.getDatabasePath(KashCalDatabase.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE sync_logs")
            execSQL("ALTER TABLE attendees DROP COLUMN itip_request_status")
            execSQL("CREATE VIRTUAL TABLE events_fts USING fts4(title)")
            version = 26
            close()
        }

        val db = DatabaseModule.provideDatabase(context)
        // The insert needs sync_logs, so it only succeeds once the migrations have recreated that
        // table.
        db.syncLogsDao().insert(SyncLog(message = "ok"))
        val sql = db.openHelper.writableDatabase
        assertEquals(28, sql.version)
        assertFalse(sql.strings("SELECT name FROM sqlite_master").any { it.startsWith("events_fts") })
        // The dropped attendee column exists again after the migrations.
        assertTrue(DbMigrations.columnExists(unnamed.SqliteDatabase.of(sql), "attendees", "itip_request_status"))
        db.close()
        // Deletes the file so later tests don't open this database.
        context.deleteDatabase(KashCalDatabase.DATABASE_NAME)
        // The test method must return Unit, so runBlocking can't end on deleteDatabase's Boolean.
        Unit
    }
}
