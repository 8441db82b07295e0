package org.zenvira.kashcal.ui.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityUiState

/** J69: the sheet shows the free blocks' text, and Share hands that text on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareAvailabilitySheetTest {
    @Test
    fun showsTheFreeBlocksAndSharesTheirText() {
        val text = "Mon, Mar 2: 9:00 AM – 10:00 AM"
        val shared = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme { ShareAvailabilitySheetContent(ShareAvailabilityUiState(text = text), {}, { _, _ -> }, { shared += it }, {}) }
        }
        Screen.idle()
        assertTrue(Screen.lines().joinToString("\n"), Screen.lines().any { it.trim() == text })
        Screen.click("Share")
        assertEquals(listOf(text), shared)
    }
}
