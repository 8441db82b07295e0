// Stand-in for Android's calendar provider (authority com.android.calendar), which Robolectric lacks.
package org.zenvira.kashcal.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * Keeps calendars, events and reminders in an in-memory SQLite database. Instances are the
 * non-recurring events that overlap the range the URI carries, joined with their calendar.
 */
class CalendarProviderStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, calendar_color INTEGER, account_name TEXT, account_type TEXT, visible INTEGER DEFAULT 1, calendar_access_level INTEGER, ownerAccount TEXT)")
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, description TEXT, eventLocation TEXT, " +
            "dtstart INTEGER, dtend INTEGER, duration TEXT, allDay INTEGER DEFAULT 0, rrule TEXT, rdate TEXT, exdate TEXT, exrule TEXT, " +
            "eventTimezone TEXT, original_id INTEGER, originalInstanceTime INTEGER, eventStatus INTEGER, availability INTEGER, " +
            "accessLevel INTEGER, eventColor INTEGER, selfAttendeeStatus INTEGER, deleted INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)")
        return true
    }

    private fun table(uri: Uri) = when (uri.pathSegments.first()) {
        "calendars" -> "Calendars"
        "events" -> "Events"
        "reminders" -> "Reminders"
        else -> throw IllegalArgumentException("Unknown URI $uri")
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        if (uri.pathSegments.first() != "instances") {
            return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)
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

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insertOrThrow(table(uri), null, values).toString())

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update(table(uri), values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete(table(uri), selection, selectionArgs)

    override fun getType(uri: Uri): String? = null
}
