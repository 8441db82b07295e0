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
 * SQLite database. Rows are inserted straight into `data` (the real provider takes them through raw
 * contacts); `data/emails/filter/<text>` lists the email rows whose name or address starts with the text.
 */
class ContactsProviderStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, lookup TEXT, display_name TEXT, mimetype TEXT, data1 TEXT, data2 TEXT)")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val segments = uri.pathSegments
        if (segments.size >= 4 && segments[1] == "emails" && segments[2] == "filter") {
            val text = segments[3]
            return db.query("data", projection, "mimetype = ? AND (display_name LIKE ? OR data1 LIKE ?)",
                arrayOf(Email.CONTENT_ITEM_TYPE, "$text%", "$text%"), null, null, sortOrder)
        }
        return db.query("data", projection, selection, selectionArgs, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insertOrThrow("data", null, values).toString())

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update("data", values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete("data", selection, selectionArgs)

    override fun getType(uri: Uri): String? = null
}
