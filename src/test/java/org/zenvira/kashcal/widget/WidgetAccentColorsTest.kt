package org.zenvira.kashcal.widget

import android.app.Application
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The widgets' seeded colours: a seed's tonal scheme, and the flat scheme of pure white. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetAccentColorsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun seededPrimaryFollowsTheSeed() {
        val red = accentColorProviders(0xFFD32F2F.toInt(), forceDark = false).primary.getColor(context)
        val blue = accentColorProviders(0xFF1565C0.toInt(), forceDark = false).primary.getColor(context)
        assertNotEquals(red, blue)
        assertNotEquals(Color.White, red)
    }

    @Test
    fun pureWhiteSeedGivesBlackInkOnWhite() {
        val colors = accentColorProviders(0xFFFFFFFF.toInt(), forceDark = true)
        assertEquals(Color.Black, colors.primary.getColor(context))
        assertEquals(Color.White, colors.widgetBackground.getColor(context))
    }
}
