// Stand-in for Android's contacts provider (authority com.android.contacts), which Robolectric lacks.
package org.zenvira.kashcal.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Email

/**
 * Keeps contact data rows (lookup key, display name, MIME type, data1, data2) in an in-memory
 * SQLite database (or the start's [file]). Rows are inserted straight into `data` (the real provider takes them through raw
 * contacts); `data/emails/filter/<text>` lists the email rows whose name or address starts with the text.
 * `raw_contacts`, `groups` and `settings` are plain tables of the columns a sync adapter writes
 * (nothing is set dirty or deleted on its own; a test sets those columns itself).
 */
class ContactsProviderStandIn : ContentProvider() {
    companion object {
        /** Where the start keeps the device's contacts between its runs (null: in memory). */
        var file: java.io.File? = null
    }

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = file?.let { SQLiteDatabase.openOrCreateDatabase(it, null) } ?: SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE IF NOT EXISTS data (_id INTEGER PRIMARY KEY, lookup TEXT, display_name TEXT, mimetype TEXT, data1 TEXT, data2 TEXT, raw_contact_id INTEGER, data15 BLOB)")
        db.execSQL("CREATE TABLE IF NOT EXISTS raw_contacts (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT, sourceid TEXT, sync1 TEXT, sync2 TEXT, sync3 TEXT, dirty INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE IF NOT EXISTS groups (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT, title TEXT, group_visible INTEGER, deleted INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE IF NOT EXISTS settings (account_name TEXT, account_type TEXT, ungrouped_visible INTEGER)")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val segments = uri.pathSegments
        if (segments.size >= 4 && segments[1] == "emails" && segments[2] == "filter") {
            val text = segments[3]
            return db.query("data", projection, "mimetype = ? AND (display_name LIKE ? OR data1 LIKE ?)",
                arrayOf(Email.CONTENT_ITEM_TYPE, "$text%", "$text%"), null, null, sortOrder)
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)
    }

    private fun table(uri: Uri): String = uri.pathSegments.firstOrNull()?.takeIf { it in setOf("raw_contacts", "groups", "settings") } ?: "data"

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insertOrThrow(table(uri), null, values).toString())

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update(table(uri), values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete(table(uri), selection, selectionArgs)

    override fun getType(uri: Uri): String? = null
}
