package org.zenvira.kashcal.util

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The share sheet for an exported file.
 */
object ShareChooser {
    /** A chooser for SEND of [contentUri] with read permission granted to the receiving app. */
    fun createFileChooser(context: Context, contentUri: Uri, mimeType: String, chooserTitle: String): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, contentUri)
            clipData = ClipData.newRawUri(null, contentUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(send, chooserTitle).apply {
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
