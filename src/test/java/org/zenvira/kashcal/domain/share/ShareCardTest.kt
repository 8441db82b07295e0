package org.zenvira.kashcal.domain.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J70: the card image is written as a PNG the share sheet receives through the file provider. */
@RunWith(RobolectricTestRunner::class)
class ShareCardTest {
    @Test
    fun cardIsSavedAndShared() {
        val app = RuntimeEnvironment.getApplication()
        resetFileProvider()
        val card = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888).also { Canvas(it).drawColor(Color.BLUE) }
        val renderer = ShareCardRenderer_Factory.newInstance()

        val uri = renderer.saveToCache(app, card, "event-card")
        val saved = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(320 to 180, saved.width to saved.height)
        val send = renderer.shareIntent(uri, "Share").getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }
}

/** FileProvider keeps each authority's roots in a static, from the data directory of the test that used it first; clear it. */
internal fun resetFileProvider() {
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}
