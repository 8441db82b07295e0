package unnamed

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The app's light/dark setting (the "theme" preference); [forcedDark] is null when it follows the system. */
enum class ThemeMode(val prefValue: String, val forcedDark: Boolean?) {
    SYSTEM("system", null),
    LIGHT("light", false),
    DARK("dark", true);

    companion object {
        /** The mode stored as [value]; an unknown value follows the system. */
        @JvmStatic
        fun fromPrefValue(value: String): ThemeMode = entries.firstOrNull { it.prefValue == value } ?: SYSTEM
    }
}

/** Where the app's accent comes from: the wallpaper (dynamic colour) or the chosen accent seed. */
enum class ColorSource {
    DYNAMIC, SEED;

    companion object {
        /**
         * The source the app's colours come from, as [AppTheme] colours it: the wallpaper where the
         * "color_source" preference [colorSource] says "dynamic" (as `AccountSettingsViewModel.colorSource`
         * reads it) and the device has dynamic colour (Android 12), else the seed. The theme value
         * [theme] that callers pass beside it names no colour source, so it does not change the choice.
         */
        @JvmStatic
        fun from(colorSource: String, theme: String): ColorSource =
            if (colorSource == "dynamic" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) DYNAMIC else SEED

        /** [from] under the widget's name. */
        @JvmStatic
        fun resolve(colorSource: String, theme: String): ColorSource = from(colorSource, theme)
    }
}

/** The widget's name of [ColorSource]. */
typealias AccentMode = ColorSource

/**
 * The app's theme: material3's, in the light or dark form [themeMode] asks for, coloured from the
 * wallpaper where [colorSource] says so and the device has dynamic colour (Android 12), else from
 * [accentSeed] (material's seeded scheme).
 */
@Composable
fun AppTheme(themeMode: ThemeMode, colorSource: ColorSource, accentSeed: Int, content: @Composable () -> Unit) {
    val dark = themeMode.forcedDark ?: isSystemInDarkTheme()
    val context = LocalContext.current
    val colorScheme = if (colorSource == ColorSource.DYNAMIC && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        // the seeded tonal scheme, as the widgets that follow the app's accent build it (accentColorProviders)
        ColorConverter.schemeFromSeed(accentSeed, dark, 0.1, false)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
