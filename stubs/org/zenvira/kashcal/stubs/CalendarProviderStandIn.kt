// Stand-in for Android's calendar provider (authority com.android.calendar), which Robolectric lacks.
package org.zenvira.kashcal.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import net.fortuna.ical4j.model.Recur

/**
 * Keeps calendars, events (with exceptions), reminders, attendees and extended properties in an
 * in-memory SQLite database. Instances are the occurrences (recurring events expanded with ical4j)
 * that overlap the range the URI carries, joined with their event and calendar.
 */
class CalendarProviderStandIn : ContentProvider() {
    companion object {
        /** Where the start keeps the device's calendars between its runs (null: in memory). */
        var file: java.io.File? = null
    }

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = file?.let { SQLiteDatabase.openOrCreateDatabase(it, null) } ?: SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE IF NOT EXISTS Calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, calendar_color INTEGER, account_name TEXT, account_type TEXT, visible INTEGER DEFAULT 1, calendar_access_level INTEGER, ownerAccount TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, description TEXT, eventLocation TEXT, " +
            "dtstart INTEGER, dtend INTEGER, duration TEXT, allDay INTEGER DEFAULT 0, rrule TEXT, rdate TEXT, exdate TEXT, exrule TEXT, " +
            "eventTimezone TEXT, original_id INTEGER, originalInstanceTime INTEGER, eventStatus INTEGER, availability INTEGER, " +
            "accessLevel INTEGER, eventColor INTEGER, selfAttendeeStatus INTEGER, deleted INTEGER DEFAULT 0, originalAllDay INTEGER, " +
            "hasAttendeeData INTEGER, uid2445 TEXT, organizer TEXT, original_sync_id TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS Attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT, attendeeEmail TEXT, " +
            "attendeeRelationship INTEGER, attendeeType INTEGER, attendeeStatus INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS ExtendedProperties (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS Reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)")
        return true
    }

    private fun table(uri: Uri) = when (uri.pathSegments.first()) {
        "calendars" -> "Calendars"
        "events" -> "Events"
        "reminders" -> "Reminders"
        "extendedproperties" -> "ExtendedProperties"
        "attendees" -> "Attendees"
        else -> throw IllegalArgumentException("Unknown URI $uri")
    }

    /** `<table>/<id>` narrows [selection] to that row. */
    private fun byId(uri: Uri, selection: String?): String? {
        val id = uri.pathSegments.getOrNull(1)?.toLongOrNull() ?: return selection
        return "_id = $id" + (selection?.let { " AND ($it)" } ?: "")
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        if (uri.pathSegments.first() == "events") {
            // Event rows carry their calendar's columns, as the provider's events view does.
            val view = "SELECT e.*, c.calendar_color AS calendar_color, c.calendar_displayName AS calendar_displayName " +
                "FROM Events e JOIN Calendars c ON c._id = e.calendar_id"
            val cols = projection?.joinToString(", ") { "\"$it\"" } ?: "*"
            val where = byId(uri, selection)?.let { " WHERE $it" } ?: ""
            return db.rawQuery("SELECT $cols FROM ($view)$where" + (sortOrder?.let { " ORDER BY $it" } ?: ""), selectionArgs)
        }
        if (uri.pathSegments.first() != "instances") {
            return db.query(table(uri), projection, byId(uri, selection), selectionArgs, null, null, sortOrder)
        }
        // instances/when/<begin>/<end>
        val (begin, end) = uri.pathSegments.drop(2).map { it.toLong() }
        val instances = "SELECT e.*, i.event_id AS event_id, i.begin AS begin, i.iend AS 'end', " +
            "c.calendar_color AS calendar_color, c.calendar_displayName AS calendar_displayName, c.visible AS visible " +
            "FROM Inst i JOIN Events e ON e._id = i.event_id JOIN Calendars c ON c._id = e.calendar_id"
        val cols = projection?.joinToString(", ") { "\"$it\"" } ?: "*"
        val where = selection?.let { " WHERE $it" } ?: ""
        val order = sortOrder?.let { " ORDER BY $it" } ?: ""
        // Queries come from several threads at once: each expands the one table Inst for its range and reads it
        // (the cursor filled here) before the next expands it.
        return synchronized(this) {
            expandInstances(begin, end)
            db.rawQuery("SELECT $cols FROM ($instances)$where$order", selectionArgs).apply { count }
        }
    }

    /**
     * Fills the table Inst with the instances overlapping [begin, end]: a plain event once, a
     * recurring one at each start its RRULE gives (less its EXDATEs and the starts an exception row
     * replaces), each as long as its DURATION.
     */
    private fun expandInstances(begin: Long, end: Long) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS Inst (event_id INTEGER, begin INTEGER, iend INTEGER)")
        db.execSQL("DELETE FROM Inst")
        db.rawQuery("SELECT _id, dtstart, dtend, duration, rrule, exdate FROM Events WHERE deleted = 0", null).use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                val start = c.getLong(1)
                val rrule = c.getString(4)
                if (rrule == null) {
                    val stop = if (c.isNull(2)) start else c.getLong(2)
                    if (start <= end && stop >= begin) db.execSQL("INSERT INTO Inst VALUES ($id, $start, $stop)")
                    continue
                }
                val length = durationMs(c.getString(3))
                val replaced = HashSet<Long>()
                db.rawQuery("SELECT originalInstanceTime FROM Events WHERE original_id = $id", null).use { x ->
                    while (x.moveToNext()) replaced.add(x.getLong(0))
                }
                c.getString(5)?.split(',')?.mapNotNullTo(replaced) { runCatching { utc(it) }.getOrNull() }
                val seed = ZonedDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneOffset.UTC)
                val from = ZonedDateTime.ofInstant(Instant.ofEpochMilli(begin - length), ZoneOffset.UTC)
                val to = ZonedDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneOffset.UTC)
                for (date in Recur<ZonedDateTime>(rrule).getDates(seed, from, to)) {
                    val at = date.toInstant().toEpochMilli()
                    if (at !in replaced) db.execSQL("INSERT INTO Inst VALUES ($id, $at, ${at + length})")
                }
            }
        }
    }

    /** RFC 5545 durations as the provider writes them: P<n>W, P<n>D, P<n>S, PT<n>H<n>M<n>S. */
    private fun durationMs(value: String?): Long {
        val m = Regex("""P(?:(\d+)W)?(?:(\d+)D)?T?(?:(\d+)H)?(?:(\d+)M)?(?:(\d+)S)?""").matchEntire(value ?: return 0L) ?: return 0L
        val (w, d, h, min, sec) = m.destructured
        fun n(x: String) = x.toLongOrNull() ?: 0L
        return (((n(w) * 7 + n(d)) * 24 + n(h)) * 60 + n(min)) * 60_000L + n(sec) * 1000L
    }

    private fun utc(value: String): Long =
        java.time.LocalDateTime.parse(value.trim().removeSuffix("Z"), java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss"))
            .toInstant(ZoneOffset.UTC).toEpochMilli()

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (uri.pathSegments.first() == "exception") {
            // exception/<master id>: a row of the series, with the master's calendar.
            val masterId = uri.pathSegments[1].toLong()
            val row = ContentValues(values).apply {
                put("original_id", masterId)
                if (!containsKey("calendar_id")) put("calendar_id", DatabaseUtils.longForQuery(db, "SELECT calendar_id FROM Events WHERE _id = $masterId", null))
            }
            return Uri.parse("content://com.android.calendar/events/" + db.insertOrThrow("Events", null, row)).also(::changed)
        }
        val base = uri.buildUpon().clearQuery().build()
        return Uri.withAppendedPath(base, db.insertOrThrow(table(uri), null, values).toString()).also(::changed)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update(table(uri), values, byId(uri, selection), selectionArgs).also { changed(uri) }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete(table(uri), byId(uri, selection), selectionArgs).also { changed(uri) }

    /** Tells the observers of [uri] of a change, as the provider does. */
    private fun changed(uri: Uri) = context?.contentResolver?.notifyChange(uri, null)

    override fun getType(uri: Uri): String? = null
}
