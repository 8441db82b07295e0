package org.zenvira.kashcal.domain.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Writes the card image as a PNG into `cacheDir/shared` (the folder the file
 * provider shares, as the debug report and ICS export use it) and makes the share intent for it.
 */
@Singleton
class ShareCardRenderer @Inject constructor() {

    /** Saves [bitmap] as `<fileName>.png` and returns its content URI. */
    fun saveToCache(context: Context, bitmap: Bitmap, fileName: String): Uri {
        val dir = File(context.cacheDir, "shared").apply { mkdirs() }
        val file = File(dir, "$fileName.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    /** The system share sheet for the saved card, with read access granted to the receiver. */
    fun shareIntent(uri: Uri, title: String): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        title,
    )
}
