/*
 * Supplies the concrete database. It builds each DAO on first use, creates the version 28 schema
 * in a new file, turns on foreign keys at every open, and lists the tables that the invalidation
 * tracker watches and that clearAllTables empties. When the file is opened, Room calls
 * createAllTables only for a new file and the builder's migrations when the stored version is
 * lower; onOpen follows either path. The fourteen table names appear in createAllTables,
 * dropAllTables, the tracker and clearAllTables. A new entity has to be added to each of these
 * lists as well as to the @Database entities.
 */
package org.zenvira.kashcal.`data`.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass
import org.zenvira.kashcal.`data`.db.dao.AccountsDao
import org.zenvira.kashcal.`data`.db.dao.AccountsDao_Impl
import org.zenvira.kashcal.`data`.db.dao.AddressBookDao
import org.zenvira.kashcal.`data`.db.dao.AddressBookDao_Impl
import org.zenvira.kashcal.`data`.db.dao.AttendeesDao
import org.zenvira.kashcal.`data`.db.dao.AttendeesDao_Impl
import org.zenvira.kashcal.`data`.db.dao.CalendarsDao
import org.zenvira.kashcal.`data`.db.dao.CalendarsDao_Impl
import org.zenvira.kashcal.`data`.db.dao.CategoryDao
import org.zenvira.kashcal.`data`.db.dao.CategoryDao_Impl
import org.zenvira.kashcal.`data`.db.dao.EventIcsDao
import org.zenvira.kashcal.`data`.db.dao.EventIcsDao_Impl
import org.zenvira.kashcal.`data`.db.dao.EventsDao
import org.zenvira.kashcal.`data`.db.dao.EventsDao_Impl
import org.zenvira.kashcal.`data`.db.dao.IcsSubscriptionsDao
import org.zenvira.kashcal.`data`.db.dao.IcsSubscriptionsDao_Impl
import org.zenvira.kashcal.`data`.db.dao.OccurrencesDao
import org.zenvira.kashcal.`data`.db.dao.OccurrencesDao_Impl
import org.zenvira.kashcal.`data`.db.dao.PendingCancelsDao
import org.zenvira.kashcal.`data`.db.dao.PendingCancelsDao_Impl
import org.zenvira.kashcal.`data`.db.dao.PendingOperationsDao
import org.zenvira.kashcal.`data`.db.dao.PendingOperationsDao_Impl
import org.zenvira.kashcal.`data`.db.dao.RecentChangesDao
import org.zenvira.kashcal.`data`.db.dao.RecentChangesDao_Impl
import org.zenvira.kashcal.`data`.db.dao.ScheduledRemindersDao
import org.zenvira.kashcal.`data`.db.dao.ScheduledRemindersDao_Impl
import org.zenvira.kashcal.`data`.db.dao.SyncLogsDao
import org.zenvira.kashcal.`data`.db.dao.SyncLogsDao_Impl

/**
 * Room's generated implementation of [KashCalDatabase] (no annotation processing runs;
 * written by hand in the form Room 2.8 generates). The schema is version 28: the 14 entity tables,
 * their indices and the pending_operations trigger of DbMigrations.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class KashCalDatabase_Impl : KashCalDatabase() {
  /**
   * Each DAO is constructed once, from this database, on its first access and then reused.
   * Kotlin's lazy is synchronized by default, so two threads asking at the same moment still get a
   * single instance. The fields below follow the same pattern.
   */
  private val _accountsDao: Lazy<AccountsDao> = lazy {
    AccountsDao_Impl(this)
  }

  private val _calendarsDao: Lazy<CalendarsDao> = lazy {
    CalendarsDao_Impl(this)
  }

  private val _eventsDao: Lazy<EventsDao> = lazy {
    EventsDao_Impl(this)
  }

  private val _occurrencesDao: Lazy<OccurrencesDao> = lazy {
    OccurrencesDao_Impl(this)
  }

  private val _pendingOperationsDao: Lazy<PendingOperationsDao> = lazy {
    PendingOperationsDao_Impl(this)
  }

  private val _scheduledRemindersDao: Lazy<ScheduledRemindersDao> = lazy {
    ScheduledRemindersDao_Impl(this)
  }

  private val _attendeesDao: Lazy<AttendeesDao> = lazy {
    AttendeesDao_Impl(this)
  }

  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  private val _icsSubscriptionsDao: Lazy<IcsSubscriptionsDao> = lazy {
    IcsSubscriptionsDao_Impl(this)
  }

  private val _pendingCancelsDao: Lazy<PendingCancelsDao> = lazy {
    PendingCancelsDao_Impl(this)
  }

  private val _syncLogsDao: Lazy<SyncLogsDao> = lazy {
    SyncLogsDao_Impl(this)
  }

  private val _addressBookDao: Lazy<AddressBookDao> = lazy {
    AddressBookDao_Impl(this)
  }

  private val _eventIcsDao: Lazy<EventIcsDao> = lazy {
    EventIcsDao_Impl(this)
  }

  private val _recentChangesDao: Lazy<RecentChangesDao> = lazy {
    RecentChangesDao_Impl(this)
  }

  /**
   * Room stores the version 28 and the identity hash when it creates the file and compares the
   * stored hash with this one on later opens. A mismatch makes Room refuse to open the file rather
   * than use a schema it does not recognise. The third argument, the legacy hash, carries the same
   * string.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(28, "5f46489d09b6c16c058e69a1ff847021", "5f46489d09b6c16c058e69a1ff847021") {
      // Room calls this only when it builds a new database file, and after dropAllTables in a
      // destructive reset. Existing files reach version 28 through migrations instead, so every
      // column or index added here also needs a migration step for databases that already exist.
      public override fun createAllTables(connection: SQLiteConnection) {
      // Passwords are not columns of this table. credential_key only names the entry used by the
      // older per-provider preference stores. Booleans such as is_enabled and contact_sync_enabled
      // are stored as INTEGER NOT NULL, holding 0 or 1.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider` TEXT NOT NULL, `email` TEXT NOT NULL, `display_name` TEXT, `principal_url` TEXT, `home_set_url` TEXT, `credential_key` TEXT, `is_enabled` INTEGER NOT NULL, `last_sync_at` INTEGER, `last_successful_sync_at` INTEGER, `consecutive_sync_failures` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `calendar_user_addresses` TEXT, `schedule_outbox_url` TEXT, `contact_sync_enabled` INTEGER NOT NULL)")
      // ON DELETE CASCADE on account_id means deleting an account row removes its calendars, and,
      // through the keys on events and their children, everything under them. This only happens
      // while foreign keys are enabled, which onOpen ensures.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `calendars` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `caldav_url` TEXT NOT NULL, `display_name` TEXT NOT NULL, `color` INTEGER NOT NULL, `ctag` TEXT, `sync_token` TEXT, `is_visible` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `is_read_only` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `is_notification_muted` INTEGER NOT NULL, `local_color_override` INTEGER, `default_reminder` TEXT, `auto_schedule_supported` INTEGER, `initial_pull_done` INTEGER NOT NULL, FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
      // SQLite does not index a foreign-key column by itself. This index lets the cascade from an
      // account delete find its calendars without scanning the whole table.
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_calendars_account_id` ON `calendars` (`account_id`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_calendars_caldav_url` ON `calendars` (`caldav_url`)")
      // calendar_id cascades, so deleting a calendar removes its events and, through the keys on
      // occurrences, attendees and event_ics, their rows too. Each removed event also fires the
      // pending_operations trigger below. original_event_id is a plain column with no foreign key.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `import_id` TEXT, `calendar_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `location` TEXT, `description` TEXT, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `timezone` TEXT, `end_timezone` TEXT, `is_all_day` INTEGER NOT NULL, `status` TEXT NOT NULL, `transp` TEXT NOT NULL, `classification` TEXT NOT NULL, `organizer_email` TEXT, `organizer_name` TEXT, `organizer_sent_by` TEXT, `organizer_schedule_status` TEXT, `rrule` TEXT, `rdate` TEXT, `exdate` TEXT, `duration` TEXT, `original_event_id` INTEGER, `original_instance_time` INTEGER, `original_sync_id` TEXT, `reminders` TEXT, `alarm_count` INTEGER NOT NULL, `extra_properties` TEXT, `raw_ical` TEXT, `dtstamp` INTEGER NOT NULL, `caldav_url` TEXT, `etag` TEXT, `sequence` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `last_sync_error` TEXT, `sync_retry_count` INTEGER NOT NULL, `local_modified_at` INTEGER, `server_modified_at` INTEGER, `import_source` TEXT, `itip_dtstamp` INTEGER, `priority` INTEGER NOT NULL, `geo_lat` REAL, `geo_lon` REAL, `color` INTEGER, `url` TEXT, `categories` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, FOREIGN KEY(`calendar_id`) REFERENCES `calendars`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_events_calendar_id` ON `events` (`calendar_id`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_events_uid` ON `events` (`uid`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_events_original_event_id` ON `events` (`original_event_id`)")
      // Column order matters in this composite index: it serves queries that constrain start_ts
      // first, with end_ts as the second key.
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_events_start_ts_end_ts` ON `events` (`start_ts`, `end_ts`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_events_caldav_url` ON `events` (`caldav_url`)")
      // Only event_id carries a foreign key. calendar_id and exception_event_id are plain columns,
      // so deleting a calendar clears its occurrences only through the event cascade.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `occurrences` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `calendar_id` INTEGER NOT NULL, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `start_day` INTEGER NOT NULL, `end_day` INTEGER NOT NULL, `is_cancelled` INTEGER NOT NULL, `exception_event_id` INTEGER, FOREIGN KEY(`event_id`) REFERENCES `events`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
      // This unique index allows at most one occurrence per event per start time. A plain insert
      // of a second row for event 5 with the same start_ts fails with a constraint error, so
      // writers need a replace or ignore conflict strategy.
      connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_occurrences_event_id_start_ts` ON `occurrences` (`event_id`, `start_ts`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_occurrences_calendar_id` ON `occurrences` (`calendar_id`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_occurrences_start_ts_end_ts` ON `occurrences` (`start_ts`, `end_ts`)")
      // Lets lookups that bound start_day and end_day, such as finding rows whose day range covers
      // a given day number, use an index instead of a full scan.
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_occurrences_start_day_end_day` ON `occurrences` (`start_day`, `end_day`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_occurrences_exception_event_id` ON `occurrences` (`exception_event_id`)")
      // Unlike the other child tables of events, this one has no foreign key to events, so a
      // cascade never removes its rows. The trigger created below decides which operations outlive
      // their event.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_operations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `operation` TEXT NOT NULL, `status` TEXT NOT NULL, `retry_count` INTEGER NOT NULL, `max_retries` INTEGER NOT NULL, `next_retry_at` INTEGER NOT NULL, `last_error` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `target_url` TEXT, `target_calendar_id` INTEGER, `move_phase` INTEGER NOT NULL, `source_calendar_id` INTEGER, `lifetime_reset_at` INTEGER NOT NULL, `failed_at` INTEGER, `linked_move_id` TEXT, `partstat_only` INTEGER NOT NULL, `partstat_target` TEXT)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_operations_event_id` ON `pending_operations` (`event_id`)")
      // Serves lookups that filter on status and then bound or order by next_retry_at. Those
      // columns must lead the query in that order for the index to apply.
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_operations_status_next_retry_at` ON `pending_operations` (`status`, `next_retry_at`)")
      // Event details such as title, location, all-day flag and calendar color are copied into
      // each row. With no foreign key, deleting or editing the event leaves these rows untouched
      // at the SQL level.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `occurrence_time` INTEGER NOT NULL, `trigger_time` INTEGER NOT NULL, `reminder_offset` TEXT NOT NULL, `status` TEXT NOT NULL, `snooze_count` INTEGER NOT NULL, `event_title` TEXT NOT NULL, `event_location` TEXT, `is_all_day` INTEGER NOT NULL, `calendar_color` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
      // Allows one row per event, occurrence time and reminder offset. Two different offsets for
      // the same instance give two rows, while the same offset twice conflicts.
      connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scheduled_reminders_event_id_occurrence_time_reminder_offset` ON `scheduled_reminders` (`event_id`, `occurrence_time`, `reminder_offset`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_reminders_trigger_time` ON `scheduled_reminders` (`trigger_time`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_reminders_status` ON `scheduled_reminders` (`status`)")
      // The composite primary key lets one event's ICS text span several rows numbered by
      // part_index. Reading the rows back in part_index order yields the parts in sequence, and
      // all of them cascade away with the event.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `event_ics` (`event_id` INTEGER NOT NULL, `part_index` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`event_id`, `part_index`), FOREIGN KEY(`event_id`) REFERENCES `events`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_event_ics_event_id` ON `event_ics` (`event_id`)")
      // Cascades from events, so an event's attendees vanish with it. sort_order is NOT NULL and
      // gives each attendee a position within its event.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `attendees` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `address` TEXT NOT NULL, `display_name` TEXT, `role` TEXT, `partstat` TEXT, `cutype` TEXT, `rsvp` INTEGER, `delegated_from` TEXT, `delegated_to` TEXT, `member` TEXT, `sent_by` TEXT, `schedule_agent` TEXT, `schedule_status` TEXT, `schedule_force_send` TEXT, `sort_order` INTEGER NOT NULL, `notified_at` INTEGER, `itip_request_sequence` INTEGER, `itip_request_status` TEXT, FOREIGN KEY(`event_id`) REFERENCES `events`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attendees_event_id` ON `attendees` (`event_id`)")
      // The primary key uses COLLATE NOCASE, so "Work" and "work" are the same row. Inserting the
      // second one conflicts with the first instead of adding a new category.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL COLLATE NOCASE, `color` INTEGER, `last_used_at` INTEGER NOT NULL, PRIMARY KEY(`name`))")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_last_used_at` ON `categories` (`last_used_at`)")
      // calendar_id and event_id are plain columns without foreign keys, so change rows stay after
      // their calendar or event is deleted. event_id may also be null.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_changes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calendar_id` INTEGER NOT NULL, `event_uid` TEXT NOT NULL, `instance_ts` INTEGER NOT NULL, `event_id` INTEGER, `change_type` TEXT NOT NULL, `title` TEXT NOT NULL, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `is_all_day` INTEGER NOT NULL, `is_recurring` INTEGER NOT NULL, `detected_at` INTEGER NOT NULL, `changed_fields` TEXT NOT NULL, `previous_start_ts` INTEGER, `previous_is_all_day` INTEGER, `dismissed_at` INTEGER)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_recent_changes_calendar_id` ON `recent_changes` (`calendar_id`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_recent_changes_event_id` ON `recent_changes` (`event_id`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_recent_changes_detected_at` ON `recent_changes` (`detected_at`)")
      // Allows one row per calendar, event uid and instance_ts. A second change detected for the
      // same instance has to update or replace the existing row rather than add another.
      connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_changes_calendar_id_event_uid_instance_ts` ON `recent_changes` (`calendar_id`, `event_uid`, `instance_ts`)")
      // Has no foreign key to events, so these rows are not removed when the event is deleted,
      // neither by cascade nor by the trigger.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_cancels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `recurrence_id` INTEGER, `address` TEXT NOT NULL, `schedule_agent` TEXT, `schedule_status` TEXT, `sequence` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_cancels_event_id` ON `pending_cancels` (`event_id`)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `ics_subscriptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `last_sync` INTEGER, `calendar_id` INTEGER, `last_error` TEXT, `sync_interval_hours` INTEGER NOT NULL, `etag` TEXT, `last_modified` TEXT)")
      // URLs are unique, so subscribing to the same URL twice conflicts. calendar_id is nullable
      // and not a foreign key.
      connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ics_subscriptions_url` ON `ics_subscriptions` (`url`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ics_subscriptions_calendar_id` ON `ics_subscriptions` (`calendar_id`)")
      // account_id and calendar_id are nullable and carry no foreign keys, so log rows remain
      // after the account or calendar they mention is deleted.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `sync_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `account_id` INTEGER, `calendar_id` INTEGER, `success` INTEGER NOT NULL, `message` TEXT)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_logs_timestamp` ON `sync_logs` (`timestamp`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_logs_account_id` ON `sync_logs` (`account_id`)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `address_books` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `display_name` TEXT, `ctag` TEXT, `sync_token` TEXT, FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_address_books_account_id` ON `address_books` (`account_id`)")
      // This unique index covers all accounts, not just one: the same address book URL under two
      // accounts conflicts.
      connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_address_books_url` ON `address_books` (`url`)")
        // pending_operations has no foreign key to events, so this trigger cleans up after an
        // event row is deleted, whether directly or by cascade. The first DELETE drops the event's
        // DELETE operations whose linked_move_id pairs with a CREATE of the same event. The second
        // drops every remaining operation except a DELETE with both target_url and
        // source_calendar_id set. Example: event 7 with CREATE and DELETE linked by 'm' loses both
        // rows. The order matters, because the second statement removes the CREATE rows that the
        // first one's subquery looks up.
        connection.execSQL("CREATE TRIGGER trigger_pending_operations_follow_event_delete\nAFTER DELETE ON events\nBEGIN\n    DELETE FROM pending_operations\n    WHERE event_id = OLD.id\n      AND operation = 'DELETE'\n      AND linked_move_id IS NOT NULL\n      AND linked_move_id IN (\n          SELECT linked_move_id FROM pending_operations\n          WHERE event_id = OLD.id AND operation = 'CREATE' AND linked_move_id IS NOT NULL\n      );\n    DELETE FROM pending_operations\n    WHERE event_id = OLD.id\n      AND NOT (operation = 'DELETE' AND target_url IS NOT NULL AND source_calendar_id IS NOT NULL);\nEND")
        // Room's bookkeeping table. Its single row with id 42 holds the identity hash, which Room
        // reads back on every later open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This string has to be identical to the hash passed to RoomOpenDelegate above, or the
        // next open fails the identity check.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f46489d09b6c16c058e69a1ff847021')")
      }

      // Room calls this for a destructive reset, before createAllTables rebuilds the schema.
      // Dropping events also drops the trigger, because SQLite removes a table's triggers with it.
      // room_master_table is not in this list.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `accounts`")
        connection.execSQL("DROP TABLE IF EXISTS `calendars`")
        connection.execSQL("DROP TABLE IF EXISTS `events`")
        connection.execSQL("DROP TABLE IF EXISTS `occurrences`")
        connection.execSQL("DROP TABLE IF EXISTS `pending_operations`")
        connection.execSQL("DROP TABLE IF EXISTS `scheduled_reminders`")
        connection.execSQL("DROP TABLE IF EXISTS `event_ics`")
        connection.execSQL("DROP TABLE IF EXISTS `attendees`")
        connection.execSQL("DROP TABLE IF EXISTS `categories`")
        connection.execSQL("DROP TABLE IF EXISTS `recent_changes`")
        connection.execSQL("DROP TABLE IF EXISTS `pending_cancels`")
        connection.execSQL("DROP TABLE IF EXISTS `ics_subscriptions`")
        connection.execSQL("DROP TABLE IF EXISTS `sync_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `address_books`")
      }

      // Runs once after createAllTables on a new file. Nothing is seeded here, so a new database
      // starts with every table empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, after creation or migration. Foreign keys must be enabled before the
      // invalidation tracker is initialised on this connection, so that observed queries re-run
      // after writes.
      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite leaves foreign-key enforcement off on each new connection. Without this line none
        // of the ON DELETE CASCADE clauses fire; for example, deleting an account would leave its
        // calendars and address books behind.
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before the migrations and removes Room's full-text-search sync triggers so migrations
      // can alter tables. None of the tables created above is an FTS table, so there is normally
      // nothing to drop.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after the migrations. onOpen still follows them, so foreign keys are enabled
      // on a migrated file as well.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      /**
       * The generated form checks every table against TableInfo; this hand-written one accepts the
       * schema as it is.
       */
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
          RoomOpenDelegate.ValidationResult(true, null)
    }
    // The delegate is built anew on each call. Room asks for it when it prepares to open the
    // database.
    return _openDelegate
  }

  /**
   * Lists every table that observed queries may depend on. A write to any of them marks it changed
   * and re-runs the Flow or LiveData queries that read it, while a table left off this list would
   * never notify its observers. There are no views or shadow tables, so both maps stay empty.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts", "calendars", "events", "occurrences", "pending_operations", "scheduled_reminders", "event_ics", "attendees", "categories", "recent_changes", "pending_cancels", "ics_subscriptions", "sync_logs", "address_books")
  }

  /**
   * Deletes every row from these tables but keeps the tables, the trigger and the schema version.
   * Passing true tells Room the schema has foreign keys, so Room relaxes their checks while the
   * tables are emptied in this order.
   */
  public override fun clearAllTables() {
    super.performClear(true, "accounts", "calendars", "events", "occurrences", "pending_operations", "scheduled_reminders", "event_ics", "attendees", "categories", "recent_changes", "pending_cancels", "ics_subscriptions", "sync_logs", "address_books")
  }

  /**
   * Room reads this map when the database is initialised, to hand each DAO the converter instances
   * it reports needing. ScheduledRemindersDao and EventIcsDao map to empty lists, so they need no
   * converter.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AccountsDao::class, AccountsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CalendarsDao::class, CalendarsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EventsDao::class, EventsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OccurrencesDao::class, OccurrencesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PendingOperationsDao::class, PendingOperationsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ScheduledRemindersDao::class, emptyList())
    _typeConvertersMap.put(AttendeesDao::class, AttendeesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IcsSubscriptionsDao::class, IcsSubscriptionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PendingCancelsDao::class, PendingCancelsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SyncLogsDao::class, SyncLogsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AddressBookDao::class, AddressBookDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EventIcsDao::class, emptyList())
    _typeConvertersMap.put(RecentChangesDao::class, RecentChangesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so Room has none to instantiate.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are returned, so every version step up to 28 has to come from the Migration
   * objects given to the database builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built DAO from its field above. The first call constructs it,
   * and later calls return that same instance.
   */
  public override fun accountsDao(): AccountsDao = _accountsDao.value

  public override fun calendarsDao(): CalendarsDao = _calendarsDao.value

  public override fun eventsDao(): EventsDao = _eventsDao.value

  public override fun occurrencesDao(): OccurrencesDao = _occurrencesDao.value

  public override fun pendingOperationsDao(): PendingOperationsDao = _pendingOperationsDao.value

  public override fun scheduledRemindersDao(): ScheduledRemindersDao = _scheduledRemindersDao.value

  public override fun attendeesDao(): AttendeesDao = _attendeesDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun icsSubscriptionsDao(): IcsSubscriptionsDao = _icsSubscriptionsDao.value

  public override fun pendingCancelsDao(): PendingCancelsDao = _pendingCancelsDao.value

  public override fun syncLogsDao(): SyncLogsDao = _syncLogsDao.value

  public override fun addressBookDao(): AddressBookDao = _addressBookDao.value

  public override fun eventIcsDao(): EventIcsDao = _eventIcsDao.value

  /**
   * Adding a DAO takes a lazy field, an accessor like this one, an abstract declaration in
   * KashCalDatabase and an entry in getRequiredTypeConverterClasses.
   */
  public override fun recentChangesDao(): RecentChangesDao = _recentChangesDao.value
}
