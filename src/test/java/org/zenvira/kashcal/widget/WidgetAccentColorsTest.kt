package org.zenvira.kashcal.widget

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.settingsDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The widgets' colours: a seed's tonal scheme, the flat scheme of pure white, and the settings' choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetAccentColorsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun pureWhiteSeedGivesBlackInkOnWhite() {
        val colors = accentColorProviders(0xFFFFFFFF.toInt(), forceDark = true)
        assertEquals(Color.Black, colors.primary.getColor(context))
        assertEquals(Color.White, colors.widgetBackground.getColor(context))
    }

    @Test
    fun widgetSeedSettingColoursTheWidgets() = runBlocking {
        assertNull(widgetColors(context)) // as the app: its wallpaper colours, the system's light or dark
        context.settingsDataStore.edit {
            it[KashCalDataStore.WIDGET_COLOR_SOURCE] = "seed"
            it[KashCalDataStore.WIDGET_ACCENT_SEED] = 0xFF2E7D32.toInt()
            it[KashCalDataStore.WIDGET_THEME_SOURCE] = "dark"
        }
        val colors = widgetColors(context)!!
        val seeded = accentColorProviders(0xFF2E7D32.toInt(), forceDark = true)
        assertEquals(seeded.primary.getColor(context), colors.primary.getColor(context))
        // Another seed gives another primary, not a fixed one.
        assertNotEquals(accentColorProviders(0xFF1565C0.toInt(), forceDark = true).primary.getColor(context), colors.primary.getColor(context))
    }
}
