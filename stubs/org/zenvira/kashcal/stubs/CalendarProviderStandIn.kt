// Stand-in for Android's calendar provider (authority com.android.calendar), which Robolectric lacks.
package org.zenvira.kashcal.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * Keeps calendars, events (with exceptions), reminders, attendees and extended properties in an
 * in-memory SQLite database. Instances are the event rows (recurring ones are not expanded) that
 * overlap the range the URI carries, joined with their calendar.
 */
class CalendarProviderStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, calendar_color INTEGER, account_name TEXT, account_type TEXT, visible INTEGER DEFAULT 1, calendar_access_level INTEGER, ownerAccount TEXT)")
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, description TEXT, eventLocation TEXT, " +
            "dtstart INTEGER, dtend INTEGER, duration TEXT, allDay INTEGER DEFAULT 0, rrule TEXT, rdate TEXT, exdate TEXT, exrule TEXT, " +
            "eventTimezone TEXT, original_id INTEGER, originalInstanceTime INTEGER, eventStatus INTEGER, availability INTEGER, " +
            "accessLevel INTEGER, eventColor INTEGER, selfAttendeeStatus INTEGER, deleted INTEGER DEFAULT 0, originalAllDay INTEGER, " +
            "hasAttendeeData INTEGER, uid2445 TEXT, organizer TEXT, original_sync_id TEXT)")
        db.execSQL("CREATE TABLE Attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT, attendeeEmail TEXT, " +
            "attendeeRelationship INTEGER, attendeeType INTEGER, attendeeStatus INTEGER)")
        db.execSQL("CREATE TABLE ExtendedProperties (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)")
        db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)")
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
        val instances = "SELECT e.*, e._id AS event_id, e.dtstart AS begin, e.dtend AS 'end', " +
            "c.calendar_color AS calendar_color, c.calendar_displayName AS calendar_displayName, c.visible AS visible " +
            "FROM Events e JOIN Calendars c ON c._id = e.calendar_id " +
            "WHERE e.deleted = 0 AND e.dtstart <= $end AND COALESCE(e.dtend, e.dtstart) >= $begin"
        val cols = projection?.joinToString(", ") { "\"$it\"" } ?: "*"
        val where = selection?.let { " WHERE $it" } ?: ""
        val order = sortOrder?.let { " ORDER BY $it" } ?: ""
        return db.rawQuery("SELECT $cols FROM ($instances)$where$order", selectionArgs)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (uri.pathSegments.getOrNull(1) == "exception") {
            // events/exception/<master id>: a row of the series, with the master's calendar.
            val masterId = uri.pathSegments[2].toLong()
            val row = ContentValues(values).apply {
                put("original_id", masterId)
                if (!containsKey("calendar_id")) put("calendar_id", DatabaseUtils.longForQuery(db, "SELECT calendar_id FROM Events WHERE _id = $masterId", null))
            }
            return Uri.parse("content://com.android.calendar/events/" + db.insertOrThrow("Events", null, row))
        }
        val base = uri.buildUpon().clearQuery().build()
        return Uri.withAppendedPath(base, db.insertOrThrow(table(uri), null, values).toString())
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update(table(uri), values, byId(uri, selection), selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete(table(uri), byId(uri, selection), selectionArgs)

    override fun getType(uri: Uri): String? = null
}
