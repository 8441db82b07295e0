@file:Suppress("unused")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.glance.color.ColorProviders

// Compose UI, material3, material-icons and Glance under the short (R8) names that the
// Kotlin files import. Which library member stands behind a name was read from the code:
// the fields of material3's ColorScheme and Typography and of Glance's ColorProviders are named in
// declaration order (a = primary, ..., s = onSurfaceVariant, w = error, B = outlineVariant for the
// colour scheme; f = headlineSmall, ..., m = labelLarge for the typography). R8 hid which icon a
// getter returns; each is chosen by its use (its content description and the app's other icons).
// The composition locals are in gj0.java, eq5.java and jp0.java (their library locals are internal
// to Kotlin code).

/** Material icons: K is the Add icon (the tag chip row's "add" chip, as TagChipRow.2 draws it). */
object i66 {
    @JvmStatic fun K(): ImageVector = Icons.Filled.Add

    // SideEffect(effect), a composable function that only Java may call directly.
    private val sideEffect = java.lang.invoke.MethodHandles.publicLookup().findStatic(
        Class.forName("androidx.compose.runtime.EffectsKt"), "SideEffect", java.lang.invoke.MethodType.methodType(
            Void.TYPE, Function0::class.java, androidx.compose.runtime.Composer::class.java, Int::class.javaPrimitiveType))
    @JvmStatic fun z(effect: Function0<Unit>, composer: androidx.compose.runtime.Composer) {
        sideEffect.invokeWithArguments(effect, composer, 0)
    }
}

/** Material icons: A is the Share icon (cd_share). */
object d73 {
    @JvmStatic fun A(): ImageVector = Icons.Filled.Share
    /** foundation-layout's Spacer(modifier) (Java callers) */
    @JvmStatic fun e(composer: androidx.compose.runtime.Composer, modifier: Any?) = Spacers.spacer(composer, modifier)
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

/** material3's ColorScheme as the code's Java reads it (from [gj0.a], also as LocalContentColors' local):
 *  each colour a packed long (Color.value); a field letter is the colour's place in ColorScheme's
 *  declaration order, and the other names the code reads it under point at it. */
open class ColorSchemeExtended(real: ColorScheme) {
    /** primary */
    @JvmField val a: Long = real.primary.packed()
    /** onPrimary */
    @JvmField val b: Long = real.onPrimary.packed()
    /** primaryContainer */
    @JvmField val c: Long = real.primaryContainer.packed()
    /** secondaryContainer */
    @JvmField val h: Long = real.secondaryContainer.packed()
    /** onTertiaryContainer */
    @JvmField val m: Long = real.onTertiaryContainer.packed()
    /** background */
    @JvmField val n: Long = real.background.packed()
    /** onSurface */
    @JvmField val q: Long = real.onSurface.packed()
    /** surfaceVariant */
    @JvmField val r: Long = real.surfaceVariant.packed()
    /** onSurfaceVariant */
    @JvmField val s: Long = real.onSurfaceVariant.packed()
    /** error */
    @JvmField val w: Long = real.error.packed()
    /** onError */
    @JvmField val x: Long = real.onError.packed()
    /** outline */
    @JvmField val A: Long = real.outline.packed()
    /** outlineVariant */
    @JvmField val B: Long = real.outlineVariant.packed()

    @JvmField val primary: Long = a
    @JvmField val primaryContainer: Long = c
    @JvmField val background: Long = n
    @JvmField val onSurface: Long = q
    @JvmField val surfaceVariant: Long = r
    @JvmField val onSurfaceVariant: Long = s
    @JvmField val error: Long = w
    @JvmField val onError: Long = x
    @JvmField val outline: Long = A
    @JvmField val outlineVariant: Long = B

    // The code's own names, by their uses: accents, highlights and a button's colour are primary;
    // body text is onSurface; secondary and hint texts and icons are onSurfaceVariant; a card is
    // surfaceVariant; dividers (drawn at half alpha) are outlineVariant, as B is where the letter shows.
    @JvmField val accentColor: Long = a
    @JvmField val highlight: Long = a
    @JvmField val highlightTone: Long = a
    @JvmField val contentColor: Long = a
    @JvmField val textColor: Long = q
    @JvmField val secondaryColor: Long = s
    @JvmField val secondaryText: Long = s
    @JvmField val secondaryTextColor: Long = s
    @JvmField val mutedText: Long = s
    @JvmField val cardColor: Long = r
    @JvmField val outlineColor: Long = A
    @JvmField val divider: Long = B
    @JvmField val dividerColor: Long = B
    @JvmField val dividerTone: Long = B
    @JvmField val subtle: Long = B
}

/** material3's ColorScheme under its compiled name, as [gj0.a] hands it out ([ColorSchemeExtended]). */
class ej0(real: ColorScheme) : ColorSchemeExtended(real)

/** material3's Typography as the code's Java reads it (from LocalTypography's local): each style a
 *  [TextStyleSpec], a field letter the style's place in Typography's declaration order, the code's
 *  other names pointing at it. (Not [cq5]: its Kotlin readers take the styles as TextStyle.) */
open class Typography(real: androidx.compose.material3.Typography) {
    /** displaySmall */
    @JvmField val c: TextStyleSpec = TextStyleSpec.of(real.displaySmall)
    /** titleLarge */
    @JvmField val g: TextStyleSpec = TextStyleSpec.of(real.titleLarge)
    /** titleMedium */
    @JvmField val h: TextStyleSpec = TextStyleSpec.of(real.titleMedium)
    /** titleSmall */
    @JvmField val i: TextStyleSpec = TextStyleSpec.of(real.titleSmall)
    /** bodyLarge */
    @JvmField val j: TextStyleSpec = TextStyleSpec.of(real.bodyLarge)
    /** bodyMedium */
    @JvmField val k: TextStyleSpec = TextStyleSpec.of(real.bodyMedium)
    /** bodySmall */
    @JvmField val l: TextStyleSpec = TextStyleSpec.of(real.bodySmall)
    /** labelMedium */
    @JvmField val n: TextStyleSpec = TextStyleSpec.of(real.labelMedium)
    /** labelSmall */
    @JvmField val o: TextStyleSpec = TextStyleSpec.of(real.labelSmall)

    @JvmField val displaySmall: TextStyleSpec = c
    @JvmField val titleMedium: TextStyleSpec = h
    @JvmField val titleSmall: TextStyleSpec = i
    @JvmField val bodyLarge: TextStyleSpec = j
    @JvmField val bodyMedium: TextStyleSpec = k
    @JvmField val labelMedium: TextStyleSpec = n
    @JvmField val labelSmall: TextStyleSpec = o

    // The code's own names, by their uses: a sheet's or dialog's title is titleLarge (as g); a row's
    // title titleMedium; a section header titleSmall; body texts bodyMedium (as k); hints and
    // captions bodySmall (as l); labels labelMedium, small labels labelSmall.
    @JvmField val title: TextStyleSpec = g
    @JvmField val titleStyle: TextStyleSpec = h
    @JvmField val headerStyle: TextStyleSpec = i
    @JvmField val headingStyle: TextStyleSpec = i
    @JvmField val body: TextStyleSpec = k
    @JvmField val bodyStyle: TextStyleSpec = k
    @JvmField val caption: TextStyleSpec = l
    @JvmField val captionStyle: TextStyleSpec = l
    @JvmField val hintStyle: TextStyleSpec = l
    @JvmField val labelStyle: TextStyleSpec = n
    @JvmField val smallStyle: TextStyleSpec = o
}

/** The same view under the code's other name; LocalTypography's local hands out this one. */
class TypographySet(real: androidx.compose.material3.Typography) : Typography(real)

/** material3's Typography under its compiled name, as [eq5.a] hands it out, named by field order. */
class cq5(real: androidx.compose.material3.Typography) {
    /** headlineSmall */
    @JvmField val f: TextStyle = real.headlineSmall
    /** titleLarge, titleMedium (Java callers) */
    @JvmField val g: TextStyle = real.titleLarge
    @JvmField val h: TextStyle = real.titleMedium
    /** bodyLarge */
    @JvmField val j: TextStyle = real.bodyLarge
    /** bodyMedium */
    @JvmField val k: TextStyle = real.bodyMedium
    /** bodySmall (Java callers) */
    @JvmField val l: TextStyle = real.bodySmall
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
class wa3 private constructor() : ModifierRoot() {
    companion object {
        @JvmField val c = wa3()
    }
}

/** foundation-layout's SizeKt: l is Modifier.size(width, height); d is fillMaxWidth(fraction), f height(dp),
 *  k size(dp) (Java callers). */
object qw4 {
    @JvmStatic fun l(m: Any?, width: Float, height: Float): ModifierBridge =
        ModifierBridge.of(m.toModifier().size(width.dp, height.dp))
    @JvmStatic fun d(m: Any?, fraction: Float) = ModifierFactory.fillMaxWidth(m, fraction)
    @JvmStatic fun f(m: Any?, height: Float) = ModifierFactory.height(m, height)
    @JvmStatic fun k(m: Any?, size: Float) = ModifierFactory.size(m, size)
}

/** foundation-layout's PaddingKt: U is padding(start, top, end, bottom) with its defaults mask, T the same
 *  without one, R padding(horizontal, vertical). */
object sp5 {
    @JvmStatic fun U(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun T(m: Any?, start: Float, top: Float, end: Float, bottom: Float) =
        PaddingModifiers.paddingEach(m, start, top, end, bottom, 0)
    @JvmStatic fun R(m: Any?, horizontal: Float, vertical: Float) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, 0)
}

/** foundation's ScrollKt: H is Modifier.verticalScroll(state), v rememberScrollState(initial) with its defaults
 *  mask. */
object gh2 {
    @JvmStatic fun H(m: Any?, state: androidx.compose.foundation.ScrollState) = ComposeUiCalls.verticalScroll(m, state)
    @JvmStatic fun v(initial: Int, composer: androidx.compose.runtime.Composer, mask: Int) =
        BackgroundModifiers.rememberScrollState(initial, composer, mask)
}

/** ui's SemanticsModifierKt: b is Modifier.semantics(mergeDescendants, properties). */
object lo4 {
    @JvmStatic fun b(m: Any?, mergeDescendants: Boolean, properties: Function1<*, *>): ModifierBridge =
        ModifierBridge.of(m.toModifier().semantics(mergeDescendants) {
            @Suppress("UNCHECKED_CAST") (properties as (SemanticsPropertyReceiver) -> Any?).invoke(this)
        })
}

/** foundation-layout's Arrangement: l is Arrangement.Top (a Column's default, with Alignment.Start). */
object nh {
    @JvmField val l: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}

/** foundation-layout's ColumnKt: a is columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
object ik0 {
    @JvmStatic fun a(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
                     alignment: androidx.compose.ui.Alignment.Horizontal,
                     composer: androidx.compose.runtime.Composer, changed: Int): kk0 =
        ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** A Column's measure policy under the short name the code holds it by (MeasurePolicyBridge is one). */
interface kk0 : MeasurePolicy2

/** material3's Text: b, as TextComposable.text (every argument, the $changed flags and the mask pass through). */
object th5 {
    @JvmStatic fun b(text: String?, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
                     fontWeight: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
                     overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
                     composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, mask: Int) =
        TextComposable.text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed,
            changed1, mask)
}

/** material3's DividerKt: f is HorizontalDivider(modifier, thickness, color) (HorizontalDivider-9IZ8Weo, bound
 *  once by MethodHandle); every argument, the $changed flags and the defaults mask pass through unchanged. */
object m63 {
    private val horizontalDivider = java.lang.invoke.MethodHandles.publicLookup().findStatic(
        Class.forName("androidx.compose.material3.DividerKt"), "HorizontalDivider-9IZ8Weo",
        java.lang.invoke.MethodType.methodType(Void.TYPE, androidx.compose.ui.Modifier::class.java,
            Float::class.javaPrimitiveType, Long::class.javaPrimitiveType, androidx.compose.runtime.Composer::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))

    @JvmStatic fun f(modifier: Any?, thickness: Float, color: Long, composer: androidx.compose.runtime.Composer,
                     changed: Int, mask: Int) {
        horizontalDivider.invokeWithArguments(if (modifier == null) null else modifier.toModifier(), thickness, color,
            composer, changed, mask)
    }
}

/** Color's companion statics: h is Color's $stable flag (R8 kept the read of it, always 0). */
object oi0 {
    /** The material icons' fill colour, Color.Black packed. */
    @JvmField val b: Long = ColorSpaceFlags.black
    @JvmField val h: Int = 0
    /** Color.copy(alpha = alpha) of a packed colour */
    @JvmStatic fun c(alpha: Float, color: Long): Long = ColorSpaceFlags.withAlpha(alpha, color)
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
    /** foundation's Canvas(modifier, onDraw) (the Insights view's calendar bar) */
    @JvmStatic fun Canvas(m: Any?, onDraw: Function1<*, *>, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.Canvas(m.toModifier(), onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
        }
    @JvmStatic fun dismissIcon(): ImageVector = Icons.Filled.Close
    // The CalDAV account's icon (accounts_cd_caldav_icon) and the rename action's, as the
    // code's ImageVector.
    @JvmStatic fun textStyle(): TextStyleSpan = TextStyleSpan(Icons.Filled.CloudSync)
    @JvmStatic fun editIcon(): TextStyleSpan = TextStyleSpan(Icons.Filled.Edit)
}

/** The widgets' colour set (Glance's). */
typealias WidgetColors = androidx.glance.color.ColorProviders
