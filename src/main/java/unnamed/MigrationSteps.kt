package unnamed

import android.util.Log

/*
 * The schema step classes that DbMigrations lists, and
 * the small types it and Migration2 build. Each step runs what the code records for it
 * (DbMigrations' column lists, trigger and FTS table names; Migration2 for 21 to 22); the columns'
 * types and the tables' DDL are those of KashCalDatabase_Impl (version 28). A step for which the
 * code records no statement changes nothing and says so in the log.
 */

/**
 * The code's name for a triple of values: one column a step adds (table, column name and
 * SQL type, DbMigrations), the values a view model combines (WeekEventsCombiner,
 * HomeViewModelMap3Collector, HomeScreenContent2), read as components or as methods.
 */
data class ColumnDefinition(val first: Any?, val second: Any?, val third: Any?) {
    /** Java readers (HomeScreenContent2) call the parts as methods. */
    fun first(): Any? = first
    fun second(): Any? = second
    fun third(): Any? = third
}

/** A category name mined from events, with the latest time it was used (Migration2). */
class CategoryRecency(@JvmField val name: String, @JvmField var lastUsedAt: Long)

/** Steps 4 to 10: the code records no statement for any of them. */
class EarlyMigrationStep(startVersion: Int, endVersion: Int, private val step: Byte) :
    SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: SqliteDatabase) {
        Log.d(TAG, "Step $startVersion to $endVersion ($step): no schema change recorded")
    }
}

/** 21 to 22, the categories table: Migration2. */
class CustomMigrationStep(startVersion: Int, endVersion: Int) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: SqliteDatabase) = Migration2(startVersion, endVersion).migrate(db)
}

/** The other steps, told apart by [step]. */
class MigrationStep(startVersion: Int, endVersion: Int, private val step: Byte) :
    SchemaMigration(startVersion, endVersion) {

    override fun migrate(db: SqliteDatabase) {
        when (step.toInt()) {
            // 16 to 17: the attendees table, with DbMigrations.ATTENDEE_COLUMNS.
            17 -> {
                db.execute(
                    "CREATE TABLE IF NOT EXISTS `attendees` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `address` TEXT NOT NULL, `display_name` TEXT, `role` TEXT, `partstat` TEXT, `cutype` TEXT, `rsvp` INTEGER, `delegated_from` TEXT, `delegated_to` TEXT, `member` TEXT, `sent_by` TEXT, `schedule_agent` TEXT, `schedule_status` TEXT, `schedule_force_send` TEXT, `sort_order` INTEGER NOT NULL, FOREIGN KEY(`event_id`) REFERENCES `events`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
                )
                db.execute("CREATE INDEX IF NOT EXISTS `index_attendees_event_id` ON `attendees` (`event_id`)")
                val missing = DbMigrations.ATTENDEE_COLUMNS - DbMigrations.getColumnNames(db, "attendees")
                check(missing.isEmpty()) { "MIGRATION_16_17: attendees lacks $missing" }
            }
            // 17 to 18: DbMigrations.ADDED_COLUMNS.
            18 -> for (c in DbMigrations.ADDED_COLUMNS) {
                c as ColumnDefinition
                DbMigrations.addColumnIfMissing(db, c.first as String, c.second as String, c.third as String)
            }
            // 23 to 24: recent_changes, with DbMigrations.RECENT_CHANGES_COLUMNS and _INDICES.
            24 -> {
                db.execute(
                    "CREATE TABLE IF NOT EXISTS `recent_changes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calendar_id` INTEGER NOT NULL, `event_uid` TEXT NOT NULL, `instance_ts` INTEGER NOT NULL, `event_id` INTEGER, `change_type` TEXT NOT NULL, `title` TEXT NOT NULL, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `is_all_day` INTEGER NOT NULL, `is_recurring` INTEGER NOT NULL, `detected_at` INTEGER NOT NULL, `changed_fields` TEXT NOT NULL, `previous_start_ts` INTEGER, `previous_is_all_day` INTEGER, `dismissed_at` INTEGER)"
                )
                db.execute("CREATE INDEX IF NOT EXISTS `index_recent_changes_calendar_id` ON `recent_changes` (`calendar_id`)")
                db.execute("CREATE INDEX IF NOT EXISTS `index_recent_changes_event_id` ON `recent_changes` (`event_id`)")
                db.execute("CREATE INDEX IF NOT EXISTS `index_recent_changes_detected_at` ON `recent_changes` (`detected_at`)")
                db.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_changes_calendar_id_event_uid_instance_ts` ON `recent_changes` (`calendar_id`, `event_uid`, `instance_ts`)")
                val columns = DbMigrations.getColumnNames(db, "recent_changes")
                check(columns.containsAll(DbMigrations.RECENT_CHANGES_COLUMNS)) { "MIGRATION_23_24: recent_changes incomplete" }
                for (index in DbMigrations.RECENT_CHANGES_INDICES) {
                    check(DbMigrations.indexExists(db, index as String)) { "MIGRATION_23_24: $index missing" }
                }
            }
            // 24 to 25: DbMigrations.EVENT_IMPORT_COLUMNS on events.
            25 -> for ((column, type) in DbMigrations.EVENT_IMPORT_COLUMNS) {
                DbMigrations.addColumnIfMissing(db, "events", column as String, type as String)
            }
            // 25 to 26: the pending_operations trigger, once its columns are all there.
            26 -> {
                val missing = DbMigrations.TRIGGER_COLUMNS - DbMigrations.getColumnNames(db, "pending_operations")
                check(missing.isEmpty()) { "MIGRATION_25_26: pending_operations lacks $missing" }
                db.execute("DROP TRIGGER IF EXISTS trigger_pending_operations_follow_event_delete")
                db.execute(DbMigrations.PENDING_OPERATIONS_DELETE_TRIGGER)
            }
            // 26 to 27: the events_fts table and any shadow table it left behind.
            27 -> {
                db.execute("DROP TABLE IF EXISTS events_fts")
                for (table in DbMigrations.FTS_SHADOW_TABLES) {
                    if (DbMigrations.tableExists(db, table as String)) db.execute("DROP TABLE $table")
                }
            }
            // 27 to 28: the attendees' iTIP columns, and the tables of version 28 that no earlier
            // step records (pending_cancels, ics_subscriptions, sync_logs, address_books).
            28 -> {
                DbMigrations.addColumnIfMissing(db, "attendees", "itip_request_sequence", "INTEGER")
                DbMigrations.addColumnIfMissing(db, "attendees", "itip_request_status", "TEXT")
                for (sql in VERSION_28_TABLES) db.execute(sql)
            }
            else -> Log.d(TAG, "Step $startVersion to $endVersion ($step): no schema change recorded")
        }
    }

    private companion object {
        val VERSION_28_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `pending_cancels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `recurrence_id` INTEGER, `address` TEXT NOT NULL, `schedule_agent` TEXT, `schedule_status` TEXT, `sequence` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_pending_cancels_event_id` ON `pending_cancels` (`event_id`)",
            "CREATE TABLE IF NOT EXISTS `ics_subscriptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `last_sync` INTEGER, `calendar_id` INTEGER, `last_error` TEXT, `sync_interval_hours` INTEGER NOT NULL, `etag` TEXT, `last_modified` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_ics_subscriptions_url` ON `ics_subscriptions` (`url`)",
            "CREATE INDEX IF NOT EXISTS `index_ics_subscriptions_calendar_id` ON `ics_subscriptions` (`calendar_id`)",
            "CREATE TABLE IF NOT EXISTS `sync_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `account_id` INTEGER, `calendar_id` INTEGER, `success` INTEGER NOT NULL, `message` TEXT)",
            "CREATE INDEX IF NOT EXISTS `index_sync_logs_timestamp` ON `sync_logs` (`timestamp`)",
            "CREATE INDEX IF NOT EXISTS `index_sync_logs_account_id` ON `sync_logs` (`account_id`)",
            "CREATE TABLE IF NOT EXISTS `address_books` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `display_name` TEXT, `ctag` TEXT, `sync_token` TEXT, FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_address_books_account_id` ON `address_books` (`account_id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_address_books_url` ON `address_books` (`url`)",
        )
    }
}

private const val TAG = "Migrations"
