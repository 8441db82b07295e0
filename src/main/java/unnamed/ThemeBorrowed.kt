package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.glance.GlanceTheme
import androidx.glance.color.ColorProviders
import androidx.glance.unit.ColorProvider

// Library names the theme, tag and widget files use (borrowed from the Kotlin, Compose-UI and
// widget parts; the lead folds them into their names files). Each hands on to the library.

/** kotlin.text's equals(a, b, ignoreCase = true). */
object k45 {
    @JvmStatic fun Q(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
}

/** Icons.Filled.Add. */
object i66 {
    @JvmStatic fun K(): ImageVector = Icons.Filled.Add
}

/** Glance's colour provider. */
typealias cj0 = ColorProvider

/** Glance's day/night ColorProvider(day, night), from packed colours. */
fun o11(day: Long, night: Long): ColorProvider =
    androidx.glance.color.ColorProvider(Color(day.toULong()), Color(night.toULong()))

/** Glance's theme-colours local as the code reads it: jp0.e.current is GlanceTheme.colors. */
object jp0 {
    @JvmField val e = GlanceColorsLocal
}

/** The current Glance theme's colours, as a [GlanceColorRoles] view. */
object GlanceColorsLocal {
    val current: GlanceColorRoles
        @Composable @ReadOnlyComposable get() = GlanceColorRoles(GlanceTheme.colors)
}

/** Glance's colour roles by the letters the code reads them by (Glance's declaration order). */
class GlanceColorRoles(private val colors: ColorProviders) {
    val a: ColorProvider get() = colors.primary
    val b: ColorProvider get() = colors.onPrimary
    val g: ColorProvider get() = colors.secondaryContainer
    val h: ColorProvider get() = colors.onSecondaryContainer
    val t: ColorProvider get() = colors.onSurface
    val v: ColorProvider get() = colors.onSurfaceVariant
    val w: ColorProvider get() = colors.outline
    @get:JvmName("getWidgetBackground") val A: ColorProvider get() = colors.widgetBackground
}

/** The widgets' colour set (Glance's). */
typealias WidgetColors = ColorProviders

/** kotlin.random.Random as the code types it. */
abstract class RandomSource : kotlin.random.Random()

/** Random.Default. */
object DefaultRandomSource : RandomSource() {
    @JvmField val INSTANCE: RandomSource = this
    override fun nextBits(bitCount: Int): Int = kotlin.random.Random.Default.nextBits(bitCount)
}
