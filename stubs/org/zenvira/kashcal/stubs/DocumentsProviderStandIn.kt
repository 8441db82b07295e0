/*
 * Serves the files of dir as one flat folder over DocumentsContract URIs; a create call picks a
 * free name.
 */
package org.zenvira.kashcal.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File

/**
 * Stand-in for a Storage Access Framework documents provider (the folder a user picks for the
 * calendar backup), which Robolectric lacks: the DocumentsContract URIs, queries and calls that
 * DocumentFile makes, over a flat folder of files in [dir]. (A DocumentsProvider subclass can't be
 * used: Robolectric's resolver calls the query form that DocumentsProvider refuses.) Document ids
 * are `root` and `root/<name>`; like real providers, a taken name gets " (1)" appended.
 */
class DocumentsProviderStandIn : ContentProvider() {
    companion object {
        const val AUTHORITY = "org.zenvira.kashcal.stubs.documents"
        const val ROOT = "root"
        lateinit var dir: File
    }

    override fun onCreate() = true

    private fun fileOf(id: String) = if (id == ROOT) dir else File(dir, id.removePrefix("$ROOT/"))

    private fun MatrixCursor.add(id: String) {
        val file = fileOf(id)
        if (!file.exists()) return
        val row = mapOf(
            Document.COLUMN_DOCUMENT_ID to id,
            Document.COLUMN_DISPLAY_NAME to file.name,
            Document.COLUMN_MIME_TYPE to if (file.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream",
            Document.COLUMN_LAST_MODIFIED to file.lastModified(),
            Document.COLUMN_SIZE to file.length(),
            Document.COLUMN_FLAGS to if (file.isDirectory) Document.FLAG_DIR_SUPPORTS_CREATE
                else Document.FLAG_SUPPORTS_WRITE or Document.FLAG_SUPPORTS_DELETE,
        )
        addRow(columnNames.map { row[it] })
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE, Document.COLUMN_FLAGS))
        val id = DocumentsContract.getDocumentId(uri)
        if (uri.lastPathSegment == "children") fileOf(id).list()!!.sorted().forEach { cursor.add("$ROOT/$it") } else cursor.add(id)
        return cursor
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        @Suppress("DEPRECATION")
        val uri = extras!!.getParcelable<Uri>(DocumentsContract.EXTRA_URI)!!
        return when (method) {
            "android:createDocument" -> {
                val wanted = extras.getString(Document.COLUMN_DISPLAY_NAME)!!
                var name = wanted
                var n = 0
                // Unlike DocumentsContract.createDocument, which asks for a document of the given
                // MIME type under the parent the URI names, this ignores both and always makes an
                // empty file directly in dir.
                while (File(dir, name).exists()) name = "$wanted (${++n})"
                File(dir, name).createNewFile()
                Bundle().apply { putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, "$ROOT/$name")) }
            }
            "android:deleteDocument" -> { fileOf(DocumentsContract.getDocumentId(uri)).delete(); null }
            else -> null
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
