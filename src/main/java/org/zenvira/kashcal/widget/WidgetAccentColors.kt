package org.zenvira.kashcal.widget

import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProviders
import androidx.glance.color.colorProviders
import androidx.glance.material3.ColorProviders
import androidx.glance.unit.ColorProvider
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import unnamed.AccentMode
import unnamed.ColorConverter
import unnamed.ThemeMode

/**
 * Picker seeds for pure white and pure black. These get a flat neutral scheme
 * (see [monochromeSnap]) instead of the seeded tonal one.
 */
private const val PURE_WHITE_SEED = 0xFFFFFFFF.toInt() // == -1
/**
 * Seeds match only by exact ARGB int, so a seed one step off black or white, or with other alpha,
 * takes the tonal path.
 */
private const val PURE_BLACK_SEED = 0xFF000000.toInt() // == -16777216

/**
 * Build the widget's color providers from a seed color and an optional forced
 * light/dark mode. With [forceDark] null the colors follow light/dark.
 */
fun accentColorProviders(seed: Int, forceDark: Boolean? = null): ColorProviders {
    // Both schemes are built so that forceDark can put either one into the day and night slots.
    val p = ColorConverter.schemeFromSeed(seed, false, 0.1, false)
    val d = ColorConverter.schemeFromSeed(seed, true, 0.1, false)
    // A forced mode puts one scheme in both slots, so the widget ignores the system light/dark
    // setting.
    val base = when (forceDark) {
        null -> Pair(p, d)
        true -> Pair(d, d)
        false -> Pair(p, p)
    }.let { (a, b) -> ColorProviders(a, b) }
    // Pure white/black seeds get the flat neutral scheme; other seeds use the tonal one below.
    monochromeSnap(seed, base)?.let { return it }
    val a = base
    // Same roles as the tonal scheme; the widget background takes surfaceVariant.
    return colorProviders(
        primary = a.primary, onPrimary = a.onPrimary,
        primaryContainer = a.primaryContainer, onPrimaryContainer = a.onPrimaryContainer,
        secondary = a.secondary, onSecondary = a.onSecondary,
        secondaryContainer = a.secondaryContainer, onSecondaryContainer = a.onSecondaryContainer,
        tertiary = a.tertiary, onTertiary = a.onTertiary,
        tertiaryContainer = a.tertiaryContainer, onTertiaryContainer = a.onTertiaryContainer,
        error = a.error, errorContainer = a.errorContainer,
        onError = a.onError, onErrorContainer = a.onErrorContainer,
        background = a.background, onBackground = a.onBackground,
        surface = a.surface, onSurface = a.onSurface,
        surfaceVariant = a.surfaceVariant, onSurfaceVariant = a.onSurfaceVariant,
        outline = a.outline, inverseOnSurface = a.inverseOnSurface,
        inverseSurface = a.inverseSurface, inversePrimary = a.inversePrimary,
        widgetBackground = a.surfaceVariant,
    )
}

/** One flat role: the same color by day and by night. */
private fun flat(color: Color): ColorProvider =
    androidx.glance.color.ColorProvider(day = color, night = color)

// Per-channel mix from the ink toward the panel by t (0 = ink, 1 = panel).
private fun grayBetween(ink: Color, panel: Color, t: Float): Color =
    Color(
        red = ink.red + (panel.red - ink.red) * t,
        green = ink.green + (panel.green - ink.green) * t,
        blue = ink.blue + (panel.blue - ink.blue) * t,
        alpha = 1f,
    )

/**
 * If [seed] is the pure-white or pure-black picker seed, return a flat neutral scheme
 * built from the panel color, the opposite ink color and two grays between them,
 * keeping the error roles of [base]; else `null`.
 */
private fun monochromeSnap(seed: Int, base: ColorProviders): ColorProviders? {
    val panelInk = when (seed) {
        PURE_BLACK_SEED -> Pair(Color.Black, Color.White)
        PURE_WHITE_SEED -> Pair(Color.White, Color.Black)
        else -> return null
    }
    val panel = panelInk.first
    val ink = panelInk.second
    // On a black panel with white ink, t=0.3 gives 0.7 per channel and t=0.5 gives 0.5. On a white
    // panel, t=0.3 gives 0.3.
    val buttonGray = grayBetween(ink, panel, 0.3f)
    val cardGray = grayBetween(ink, panel, 0.5f)
    // Only the error roles keep base's day/night split. Every other role is flat, so forceDark
    // changes nothing else here.
    return colorProviders(
        primary = flat(ink), onPrimary = flat(panel),
        primaryContainer = flat(panel), onPrimaryContainer = flat(ink),
        secondary = flat(ink), onSecondary = flat(panel),
        secondaryContainer = flat(panel), onSecondaryContainer = flat(ink),
        tertiary = flat(ink), onTertiary = flat(panel),
        tertiaryContainer = flat(panel), onTertiaryContainer = flat(ink),
        error = base.error, errorContainer = base.errorContainer,
        onError = base.onError, onErrorContainer = base.onErrorContainer,
        background = flat(panel), onBackground = flat(ink),
        surface = flat(panel), onSurface = flat(ink),
        surfaceVariant = flat(panel), onSurfaceVariant = flat(buttonGray),
        outline = flat(cardGray), inverseOnSurface = flat(panel),
        inverseSurface = flat(ink), inversePrimary = flat(panel),
        widgetBackground = flat(panel),
    )
}

/**
 * Reads the app theme and the widget theme/color preferences from DataStore and builds
 * the matching widget colors.
 *
 * @param dynamicScheme derives the system dynamic color scheme for a dark/light mode.
 */
suspend fun resolveWidgetAccentColors(
    context: Context,
    dataStore: KashCalDataStore,
    dynamicScheme: (Boolean) -> ColorScheme = { dark ->
        if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    },
): WidgetColorConfig {
    // Theme is read once and reused by both the FOLLOW_APP mode branch and AccentMode.resolve.
    val theme = dataStore.getTheme().first()
    val forcedDark: Boolean? = when (WidgetThemeSource.fromPrefValue(dataStore.getWidgetThemeSource().first())) {
        WidgetThemeSource.LIGHT -> false
        WidgetThemeSource.DARK -> true
        // A null here means the app follows the system, so the widget does too.
        WidgetThemeSource.FOLLOW_APP -> ThemeMode.fromPrefValue(theme).forcedDark
    }
    // Each preference is read with first(), so this is a snapshot of current values, not a live
    // subscription.
    return when (WidgetColorSource.fromPrefValue(dataStore.getWidgetColorSource().first())) {
        WidgetColorSource.DYNAMIC -> dynamicConfig(forcedDark, dynamicScheme)
        WidgetColorSource.SEED ->
            WidgetColorConfig(accentColorProviders(dataStore.getWidgetAccentSeed().first(), forcedDark), forcedDark)
        WidgetColorSource.FOLLOW_APP -> when (
            AccentMode.resolve(
                dataStore.getColorSource().first(),
                theme,
            )
        ) {
            AccentMode.DYNAMIC -> dynamicConfig(forcedDark, dynamicScheme)
            AccentMode.SEED ->
                WidgetColorConfig(accentColorProviders(dataStore.getAccentSeed().first(), forcedDark), forcedDark)
        }
    }
}

/**
 * Dynamic widget colors for a forced mode. `null` colors when no mode is forced.
 * @param dynamicScheme derives the dynamic color scheme for a dark/light mode.
 */
private fun dynamicConfig(
    forcedDark: Boolean?,
    dynamicScheme: (Boolean) -> ColorScheme,
): WidgetColorConfig {
    // With no forced mode, both fields are null and dynamicScheme is never called.
    if (forcedDark == null) return WidgetColorConfig(null, null)
    val ext = dynamicScheme(forcedDark)
    // The mode is fixed, so one scheme fills both the day and night slots.
    return WidgetColorConfig(ColorProviders(ext, ext), forcedDark)
}
