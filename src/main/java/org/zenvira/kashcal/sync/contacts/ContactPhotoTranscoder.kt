package org.zenvira.kashcal.sync.contacts

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * Turns a vCard photo into the JPEG the contacts provider keeps, at most [MAX_SIDE] pixels a side.
 */
class ContactPhotoTranscoder @Inject constructor() {
    /** The JPEG bytes, or null when [bytes] is no image. */
    fun transcode(bytes: ByteArray): ByteArray? {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val sized = if (scale < 1f) Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true) else bitmap
        return ByteArrayOutputStream().also { sized.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
    }

    private companion object {
        const val MAX_SIDE = 720
    }
}
