@file:Suppress("unused")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.glance.color.ColorProviders

// Compose UI, material3, material-icons and Glance under the short (R8) names that the first commit's
// Kotlin files import (issue 5). Which library member stands behind a name was read from the code:
// the fields of material3's ColorScheme and Typography and of Glance's ColorProviders are named in
// declaration order (a = primary, ..., s = onSurfaceVariant, w = error, B = outlineVariant for the
// colour scheme; f = headlineSmall, ..., m = labelLarge for the typography). R8 hid which icon a
// getter returns; each is chosen by its use (its content description and the app's other icons).
// The composition locals are in gj0.java, eq5.java and jp0.java (their library locals are internal
// to Kotlin code).

/** Material icons: K is the Add icon (the tag chip row's "add" chip, as TagChipRow.2 draws it). */
object i66 {
    @JvmStatic fun K(): ImageVector = Icons.Filled.Add
}

/** Material icons: A is the Share icon (cd_share). */
object d73 {
    @JvmStatic fun A(): ImageVector = Icons.Filled.Share
}

/** Material icons: q is the More (vertical) icon (cd_more_options). */
object y63 {
    @JvmStatic fun q(): ImageVector = Icons.Filled.MoreVert
}

/** kotlin.text: Q is String.equals(other, ignoreCase = true) (tag names match without case, as
 *  colorForTag lower-cases them). */
object k45 {
    @JvmStatic fun Q(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
}

/** Kotlin's Intrinsics: g is areEqual (==). */
object hh2 {
    @JvmStatic fun g(a: Any?, b: Any?): Boolean = a == b
}

/** material3's ColorScheme under its compiled name, as [gj0.a] hands it out: each colour a packed
 *  long (Color.value), named by field order. */
class ej0(real: ColorScheme) {
    /** onTertiaryContainer */
    @JvmField val m: Long = real.onTertiaryContainer.packed()
}

/** material3's Typography under its compiled name, as [eq5.a] hands it out, named by field order. */
class cq5(real: Typography) {
    /** headlineSmall */
    @JvmField val f: TextStyle = real.headlineSmall
    /** bodyLarge */
    @JvmField val j: TextStyle = real.bodyLarge
    /** bodyMedium */
    @JvmField val k: TextStyle = real.bodyMedium
    /** labelLarge */
    @JvmField val m: TextStyle = real.labelLarge
}

/** Glance's ColorProvider. */
typealias cj0 = androidx.glance.unit.ColorProvider

/** Glance's ColorProviders as [jp0.e] hands them out, named by field order. */
class GlanceColorFields(real: ColorProviders) {
    /** primary */
    @JvmField val a: cj0 = real.primary
    /** onPrimary */
    @JvmField val b: cj0 = real.onPrimary
    /** secondaryContainer */
    @JvmField val g: cj0 = real.secondaryContainer
    /** onSecondaryContainer */
    @JvmField val h: cj0 = real.onSecondaryContainer
    /** onSurface */
    @JvmField val t: cj0 = real.onSurface
    /** onSurfaceVariant */
    @JvmField val v: cj0 = real.onSurfaceVariant
    /** outline */
    @JvmField val w: cj0 = real.outline
    /** widgetBackground */
    @JvmField val A: cj0 = real.widgetBackground
}

/** Glance's DayNightColorProvider, made from two packed colours (ColorProvider(day, night)). */
fun o11(day: Long, night: Long): cj0 =
    androidx.glance.color.ColorProvider(Color(day.toULong()), Color(night.toULong()))

/** Modifier.Companion under its compiled holder name. */
object wa3 {
    @JvmField val c: ModifierRoot = ModifierRoot.INSTANCE
}

/** foundation-layout's SizeKt: l is Modifier.size(width, height). */
object qw4 {
    @JvmStatic fun l(m: Any?, width: Float, height: Float): ModifierBridge =
        ModifierBridge.of(m.toModifier().size(width.dp, height.dp))
}

/** Color's companion statics: h is Color's $stable flag (R8 kept the read of it, always 0). */
object oi0 {
    @JvmField val h: Int = 0
}

/** Color's equality: a is Color.equals on packed values. */
object rq5 {
    @JvmStatic fun a(color: Long, other: Long): Boolean = Color(color.toULong()) == Color(other.toULong())
}

/** LazyListScope.items' item scope (LazyItemScope), the receiver of the code's item-content lambdas. */
typealias rq2 = androidx.compose.foundation.lazy.LazyItemScope

/** A button's content scope (material3 buttons lay their content out in a Row). */
typealias ButtonContentScope = androidx.compose.foundation.layout.RowScope
typealias df4 = androidx.compose.foundation.layout.RowScope

/** The code's name for Density (its own Density implementations implement it). */
interface Density2 : androidx.compose.ui.unit.Density

/** Material icons: the dismiss icon (Close, as uy.H) and the back icon (the auto-mirrored ArrowBack). */
fun dismissIcon(): ImageVector = Icons.Filled.Close
fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

/** Modifier.size(size) */
fun sized(m: Any?, size: Float): ModifierBridge = ModifierFactory.size(m, size)

/** An R8-merged holder; dismissIcon is the Close icon (action_dismiss, as [dismissIcon]). */
object GestureState {
    @JvmStatic fun dismissIcon(): ImageVector = Icons.Filled.Close
}

/** The widgets' colour set (Glance's). */
typealias WidgetColors = androidx.glance.color.ColorProviders
