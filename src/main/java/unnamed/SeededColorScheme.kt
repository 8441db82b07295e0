package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.SchemeTonalSpot

/*
 * The seeded material scheme the widget accent colours call (`ColorConverter.schemeFromSeed`, which hands on to [tonalSpotScheme]), handed
 * on to material-color-utilities as Google's material library serves it
 * (com.google.android.material.color.utilities); the code holds only decompiled pieces of it
 * (ColorSchemeMapper, DynamicColor, TonalPalette, ...), which stay out as copies of library classes.
 */

/**
 * The tonal-spot scheme of [seed] (material's default seeded scheme) at [contrastLevel], in its dark
 * or light form, as a material3 [ColorScheme]. The only caller passes `false` as the
 * last argument and nothing tells what `true` would choose, so it is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun tonalSpotScheme(seed: Int, isDark: Boolean, contrastLevel: Double, flag: Boolean): ColorScheme {
    val scheme = SchemeTonalSpot(Hct.fromInt(seed), isDark, contrastLevel)
    val roles = MaterialDynamicColors()
    fun c(role: DynamicColor) = Color(role.getArgb(scheme))
    // material3's light or dark scheme with every role the seeded scheme has replaced by it
    return (if (isDark) darkColorScheme() else lightColorScheme()).copy(
        primary = c(roles.primary()), onPrimary = c(roles.onPrimary()),
        primaryContainer = c(roles.primaryContainer()), onPrimaryContainer = c(roles.onPrimaryContainer()),
        inversePrimary = c(roles.inversePrimary()),
        secondary = c(roles.secondary()), onSecondary = c(roles.onSecondary()),
        secondaryContainer = c(roles.secondaryContainer()), onSecondaryContainer = c(roles.onSecondaryContainer()),
        tertiary = c(roles.tertiary()), onTertiary = c(roles.onTertiary()),
        tertiaryContainer = c(roles.tertiaryContainer()), onTertiaryContainer = c(roles.onTertiaryContainer()),
        background = c(roles.background()), onBackground = c(roles.onBackground()),
        surface = c(roles.surface()), onSurface = c(roles.onSurface()),
        surfaceVariant = c(roles.surfaceVariant()), onSurfaceVariant = c(roles.onSurfaceVariant()),
        surfaceTint = c(roles.surfaceTint()),
        inverseSurface = c(roles.inverseSurface()), inverseOnSurface = c(roles.inverseOnSurface()),
        error = c(roles.error()), onError = c(roles.onError()),
        errorContainer = c(roles.errorContainer()), onErrorContainer = c(roles.onErrorContainer()),
        outline = c(roles.outline()), outlineVariant = c(roles.outlineVariant()), scrim = c(roles.scrim()),
        surfaceBright = c(roles.surfaceBright()), surfaceDim = c(roles.surfaceDim()),
        surfaceContainer = c(roles.surfaceContainer()), surfaceContainerHigh = c(roles.surfaceContainerHigh()),
        surfaceContainerHighest = c(roles.surfaceContainerHighest()), surfaceContainerLow = c(roles.surfaceContainerLow()),
        surfaceContainerLowest = c(roles.surfaceContainerLowest()),
    )
}
