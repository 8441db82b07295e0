package unnamed;
import kotlin.Pair;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import android.database.Cursor;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class DbMigrations {
    /**
     * Most steps are MigrationStep instances that differ only in their versions and the byte
     * passed third; 4→5 through 9→10 use EarlyMigrationStep with the same shape.
     */
    public static final MigrationStep MIGRATION_1_2 = new MigrationStep(1, 2, (byte) 21);
    public static final MigrationStep MIGRATION_2_3 = new MigrationStep(2, 3, (byte) 29);
    public static final EarlyMigrationStep MIGRATION_4_5 = new EarlyMigrationStep(4, 5, (byte) 0);
    public static final EarlyMigrationStep MIGRATION_5_6 = new EarlyMigrationStep(5, 6, (byte) 1);
    public static final EarlyMigrationStep MIGRATION_6_7 = new EarlyMigrationStep(6, 7, (byte) 2);
    public static final EarlyMigrationStep MIGRATION_7_8 = new EarlyMigrationStep(7, 8, (byte) 3);
    public static final EarlyMigrationStep MIGRATION_8_9 = new EarlyMigrationStep(8, 9, (byte) 4);
    public static final EarlyMigrationStep MIGRATION_9_10 = new EarlyMigrationStep(9, 10, (byte) 5);
    public static final MigrationStep MIGRATION_10_11 = new MigrationStep(10, 11, (byte) 11);
    public static final MigrationStep MIGRATION_11_12 = new MigrationStep(11, 12, (byte) 12);
    public static final MigrationStep MIGRATION_12_13 = new MigrationStep(12, 13, (byte) 13);
    public static final MigrationStep MIGRATION_13_14 = new MigrationStep(13, 14, (byte) 14);
    public static final MigrationStep MIGRATION_14_15 = new MigrationStep(14, 15, (byte) 15);
    public static final MigrationStep MIGRATION_15_16 = new MigrationStep(15, 16, (byte) 16);
    /**
     * The attendee table's column names as listed here, held as a set for membership checks.
     */
    public static final Set ATTENDEE_COLUMNS = SetFactory.setOf(new String[]{"id", "event_id", "address", "display_name", "role", "partstat",
            "cutype", "rsvp", "delegated_from", "delegated_to", "member", "sent_by", "schedule_agent",
            "schedule_status", "schedule_force_send", "sort_order"});
    public static final MigrationStep MIGRATION_16_17 = new MigrationStep(16, 17, (byte) 17);
    public static final Set ADDED_COLUMNS;
    public static final MigrationStep MIGRATION_17_18;
    public static final MigrationStep MIGRATION_18_19;
    public static final MigrationStep MIGRATION_19_20;
    public static final MigrationStep MIGRATION_20_21;
    /**
     * The 21→22 step is a CustomMigrationStep built from its two versions alone, with no byte
     * argument.
     */
    public static final CustomMigrationStep MIGRATION_21_22;
    public static final MigrationStep MIGRATION_22_23;
    public static final MigrationStep MIGRATION_23_24;
    public static final List RECENT_CHANGES_COLUMNS;
    public static final List RECENT_CHANGES_INDICES;
    public static final MigrationStep MIGRATION_24_25;
    public static final LinkedHashMap EVENT_IMPORT_COLUMNS;
    public static final MigrationStep MIGRATION_25_26;
    public static final String PENDING_OPERATIONS_DELETE_TRIGGER;
    public static final List TRIGGER_COLUMNS;
    public static final MigrationStep MIGRATION_26_27;
    public static final ArrayList FTS_SHADOW_TABLES;
    /**
     * Every step in ascending version order, ending with a 27→28 step that exists only in this
     * array and has no named field.
     */
    public static final SchemaMigration[] ALL_MIGRATIONS;

    static {
        // ADDED_COLUMNS is the key set of a map whose values are all Unit, so the map only gathers
        // the three ColumnDefinitions: two on pending_operations and one on attendees.
        Pair[] columnPairs = new Pair[3];
        ColumnDefinition partstatOnly = new ColumnDefinition("pending_operations", "partstat_only", "INTEGER");
        Unit unit;
        // Unit.INSTANCE is captured here and reused as the value of the other two pairs.
        columnPairs[0] = new Pair(partstatOnly, unit = Unit.INSTANCE);
        ColumnDefinition partstatTarget = new ColumnDefinition("pending_operations", "partstat_target", "TEXT");
        columnPairs[1] = new Pair(partstatTarget, unit);
        ColumnDefinition notifiedAt = new ColumnDefinition("attendees", "notified_at", "INTEGER");
        columnPairs[2] = new Pair(notifiedAt, unit);
        ADDED_COLUMNS = MapUtils.linkedMapOf(columnPairs).keySet();
        MIGRATION_17_18 = new MigrationStep(17, 18, (byte) 18);
        MIGRATION_18_19 = new MigrationStep(18, 19, (byte) 19);
        MIGRATION_19_20 = new MigrationStep(19, 20, (byte) 20);
        MIGRATION_20_21 = new MigrationStep(20, 21, (byte) 22);
        MIGRATION_21_22 = new CustomMigrationStep(21, 22);
        MIGRATION_22_23 = new MigrationStep(22, 23, (byte) 23);
        MIGRATION_23_24 = new MigrationStep(23, 24, (byte) 24);
        // Expected column names of the recent changes table, followed by its four expected index
        // names.
        RECENT_CHANGES_COLUMNS = CrossAlignment.listOf(new String[]{"id", "calendar_id", "event_uid", "instance_ts", "event_id", "change_type", "title",
                "start_ts", "end_ts", "is_all_day", "is_recurring", "detected_at", "changed_fields",
                "previous_start_ts", "previous_is_all_day", "dismissed_at"});
        RECENT_CHANGES_INDICES = CrossAlignment.listOf(new String[]{"index_recent_changes_calendar_id", "index_recent_changes_event_id",
                "index_recent_changes_detected_at", "index_recent_changes_calendar_id_event_uid_instance_ts"});
        MIGRATION_24_25 = new MigrationStep(24, 25, (byte) 25);
        // Maps column name to SQL type; LinkedHashMap keeps insertion order, so if putAll adds
        // pairs in array order, iteration yields import_source before itip_dtstamp.
        Pair[] importPairs = {new Pair("import_source", "TEXT"), new Pair("itip_dtstamp", "INTEGER")};
        LinkedHashMap map = new LinkedHashMap<>(MapUtils.mapCapacity(2));
        MapUtils.putAll(map, importPairs);
        EVENT_IMPORT_COLUMNS = map;
        MIGRATION_25_26 = new MigrationStep(25, 26, (byte) 26);
        // After an events row is deleted, the first DELETE removes that event's DELETE operations
        // whose linked_move_id matches one of its CREATE operations. The second removes the rest,
        // except DELETE operations with both target_url and source_calendar_id set. The order
        // matters: the subquery finds the CREATE rows, and the second statement deletes them, so
        // reversing the steps would leave the paired DELETE rows behind.
        PENDING_OPERATIONS_DELETE_TRIGGER = "CREATE TRIGGER trigger_pending_operations_follow_event_delete\nAFTER DELETE ON events\nBEGIN\n    DELETE FROM pending_operations\n    WHERE event_id = OLD.id\n      AND operation = 'DELETE'\n      AND linked_move_id IS NOT NULL\n      AND linked_move_id IN (\n          SELECT linked_move_id FROM pending_operations\n          WHERE event_id = OLD.id AND operation = 'CREATE' AND linked_move_id IS NOT NULL\n      );\n    DELETE FROM pending_operations\n    WHERE event_id = OLD.id\n      AND NOT (operation = 'DELETE' AND target_url IS NOT NULL AND source_calendar_id IS NOT NULL);\nEND";
        // The five pending_operations columns that the trigger body reads.
        TRIGGER_COLUMNS = CrossAlignment.listOf(new String[]{"event_id", "operation", "target_url", "source_calendar_id", "linked_move_id"});
        MIGRATION_26_27 = new MigrationStep(26, 27, (byte) 27);
        // Produces events_fts_content, events_fts_segments, events_fts_segdir, events_fts_docsize
        // and events_fts_stat, in that order.
        Iterable suffixes = CrossAlignment.listOf(new String[]{"content", "segments", "segdir", "docsize", "stat"});
        ArrayList tables = new ArrayList<>(CollectionUtils.sizeOrDefault(suffixes, 10));
        Iterator iterator = suffixes.iterator();
        while (iterator.hasNext()) {
            tables.add("events_fts_" + (String) iterator.next());
        }
        FTS_SHADOW_TABLES = tables;
        ALL_MIGRATIONS = new SchemaMigration[]{MIGRATION_1_2, MIGRATION_2_3, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19,
                MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25,
                MIGRATION_25_26, MIGRATION_26_27,
                new MigrationStep(27, 28, (byte) 28)};
    }

    public static void addColumnIfMissing(SqliteDatabase db, String table, String column, String type) throws IOException {
        if (!columnExists(db, table, column)) {
            db.execute(BuilderConcat.concat("ALTER TABLE ", table, " ADD COLUMN ", column, " ").append(type).toString());
            Log.d("Migrations", "Added column " + table + "." + column);
            return;
        }
        Log.d("Migrations", TextConcat.concat("Column ", table, ".", column, " already exists, skipping"));
    }

    public static boolean columnExists(SqliteDatabase db, String table, String column) throws IOException {
        Cursor cursor = db.query("PRAGMA table_info(" + table + ")");
        boolean found = false;
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (BlendModeMapper.areEqual(cursor.getString(nameIndex), column)) {
                    found = true;
                    break;
                }
            }
        } catch (Throwable th) {
            // closes the cursor, keeping th as the primary failure
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        // Reached only when the scan succeeds; on failure the catch path has already closed the
        // cursor and rethrown.
        cursor.close();
        return found;
    }

    /**
     * Returns the declared type upper-cased with Locale.ROOT, so "integer" becomes "INTEGER"
     * whatever the device locale, and callers can compare it with upper-case literals. Returns
     * null when no row matches or the stored type is null.
     */
    public static String getColumnType(SqliteDatabase db, String table, String column) throws IOException {
        Cursor cursor = db.query("PRAGMA table_info(" + table + ")");
        String columnType = null;
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            while (cursor.moveToNext()) {
                if (BlendModeMapper.areEqual(cursor.getString(nameIndex), column)) {
                    String type = cursor.getString(typeIndex);
                    if (type != null) {
                        columnType = type.toUpperCase(Locale.ROOT);
                    }
                    break;
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        cursor.close();
        return columnType;
    }

    /**
     * Reads column 0 of the first row as a long; an empty result gives 0, so a stored 0 and no
     * rows look the same to the caller.
     */
    public static long queryLong(SqliteDatabase db, String sql) throws IOException {
        Cursor cursor = db.query(sql);
        long result;
        try {
            result = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Checks sqlite_master first, so a missing index is logged and skipped rather than making DROP
     * INDEX fail.
     */
    public static void dropIndexIfExists(SqliteDatabase db, String index) throws IOException {
        if (indexExists(db, index)) {
            db.execute("DROP INDEX " + index);
            Log.d("Migrations", "Dropped index " + index);
            return;
        }
        Log.d("Migrations", "Index " + index + " doesn't exist, skipping drop");
    }

    public static boolean indexExists(SqliteDatabase db, String index) throws IOException {
        // The index name is bound as a parameter, and any matching row of type 'index' makes the
        // result true.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='index' AND name=?", new String[]{index});
        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        cursor.close();
        return exists;
    }

    /**
     * Reads the stored CREATE TABLE text for categories and searches it, ignoring case, for
     * COLLATE, then whitespace, then NOCASE; "name TEXT COLLATE  nocase" matches. The search
     * covers the whole statement, so NOCASE on any column counts. A missing table or null sql
     * gives false.
     */
    public static boolean categoriesUseNocase(SqliteDatabase db) throws IOException {
        Cursor cursor = db.rawQuery("SELECT sql FROM sqlite_master WHERE type='table' AND name=?", new String[]{"categories"});
        boolean usesNocase = false;
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                String sql = cursor.getString(0);
                Regex matcher = new Regex("COLLATE\\s+NOCASE", RegexOption.IGNORE_CASE);
                usesNocase = matcher.containsMatchIn(sql);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        cursor.close();
        return usesNocase;
    }

    public static LinkedHashSet getColumnNames(SqliteDatabase db, String table) throws IOException {
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        Cursor cursor = db.query("PRAGMA table_info(" + table + ")");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                linkedHashSet.add(cursor.getString(nameIndex));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        cursor.close();
        return linkedHashSet;
    }

    public static boolean tableExists(SqliteDatabase db, String table) throws IOException {
        // True when sqlite_master holds at least one table row with the bound name.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        cursor.close();
        return exists;
    }
}
