@file:Suppress("unused")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Alignment
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.toArgb

/*
 * The code's names for Compose UI and foundation: modifiers, layouts' alignments and
 * arrangements, colours. Each member is a one-line hand-on to the real library member. The
 * composable ones (measure policies, Text, Icon, remembered states) are Java classes of their own
 * (ColumnLayout.java, TextComposable.java, ...), since only Java sees their compiled signatures.
 */

// ---- Modifier -------------------------------------------------------------------------------

/** The real Modifier behind any of the code's modifier values (a bridge, a real one, or none). */
fun Any?.toModifier(): Modifier = when (this) {
    null -> Modifier
    is ModifierBridge -> real
    is Modifier -> this
    else -> throw IllegalArgumentException("not a Compose modifier: ${this.javaClass.name}")
}

/** The code's modifier names over a real Modifier (a value of the Java side of the code). */
interface UiModifier : Combinable, Modifier {
    /** The most specific then(), so that a bridge given to it is not ambiguous in Java. */
    fun then(next: ModifierBridge): ModifierBridge = ModifierBridge.of(toModifier().then(next.real))
    /** Modifier.then, seen again under the code's modifier names. */
    override infix fun then(other: Modifier): ModifierBridge = ModifierBridge.of(toModifier().then(other.toModifier()))
}

/** Another of the code's names for a modifier value. */
interface FillModifier : UiModifier

/** The obfuscated name for Modifier (A is then). */
interface za3 : Modifier {
    fun A(next: za3): za3
}

/** The obfuscated name for ColumnScope's weight element (LayoutWeightElement: FloatFlagElement). */
class jq2(weight: Float, fill: Boolean) : ModifierBridge(FloatFlagElement(weight, fill))

/** The obfuscated name for a layout's content scope (ScaledModifierFactory is the column's). */
interface mk0

/**
 * Joins the code's modifier types (Combinable, UiModifier, FillModifier, ModifierRoot)
 * to androidx.compose.ui.Modifier: a library Modifier seen under the code's names. It is itself a
 * real Modifier (every member hands on to [real]), so it may go to any library function, and the
 * code's Combinable members run the library's: evaluate is foldIn, matches is all, then is then.
 */
open class ModifierBridge internal constructor(@JvmField val real: Modifier) : FillModifier, za3, unnamed.Modifier, ModifierChain {
    override fun A(next: za3): ModifierBridge = of(real.then(next.toModifier()))
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = real.foldIn(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = real.foldOut(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = real.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = real.all(predicate)
    override fun then(other: Modifier): ModifierBridge = of(real.then(other.toModifier()))
    override fun then(next: Combinable): ModifierBridge = of(real.then(next.toModifier()))
    override fun then(next: ModifierBridge): ModifierBridge = of(real.then(next.real))
    override fun evaluate(function2: BinaryFunction, accumulator: Any?): Any? =
        real.foldIn(accumulator) { acc, element -> function2.invoke(acc, element) }
    override fun matches(callback: Callback): Boolean = real.all { callback.invoke(it) as Boolean }
    override fun equals(other: Any?): Boolean = other is Modifier && real == other.toModifier()
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        /** The bridge for a real modifier (the same one when given a bridge). */
        @JvmStatic fun of(m: Any?): ModifierBridge = when {
            m is ModifierBridge -> m
            m == null || m === Modifier -> ModifierRoot.INSTANCE
            else -> ModifierBridge(m.toModifier())
        }
    }
}

/** The code's name for Modifier.Companion, the empty modifier. */
open class ModifierRoot internal constructor() : ModifierBridge(Modifier) {
    companion object {
        @JvmField val INSTANCE = ModifierRoot()
        @JvmField val instance: ModifierRoot = INSTANCE
        @JvmField val base: ModifierRoot = INSTANCE
    }
}

/** Modifier.Companion under another name. */
class ModifierCompanion private constructor() : ModifierRoot() {
    companion object {
        @JvmField val INSTANCE = ModifierCompanion()
        @JvmField val instance: ModifierCompanion = INSTANCE
    }
}

/** Modifier.Companion under the name Combinable.then compares with. */
object EmptyCombinable {
    @JvmField val INSTANCE: ModifierRoot = ModifierRoot.INSTANCE
}

/** The code's name for CombinedModifier(outer, inner). */
class CombinedChain(outer: Combinable, inner: Combinable) :
    ModifierBridge(CombinedModifier(outer.toModifier(), inner.toModifier()))

/** Size modifiers (foundation-layout SizeKt) under the code's names; Dp values come as floats. */
object ModifierFactory {
    @JvmField val EMPTY: ModifierRoot = ModifierRoot.INSTANCE
    @JvmField val base: ModifierRoot = ModifierRoot.INSTANCE
    /** Modifier.fillMaxWidth() */
    @JvmField val FILL_WIDTH: ModifierBridge = ModifierBridge.of(Modifier.fillMaxWidth())
    @JvmField val fillWidth: ModifierBridge = FILL_WIDTH
    /** Modifier.fillMaxHeight() */
    @JvmField val fillHeight: ModifierBridge = ModifierBridge.of(Modifier.fillMaxHeight())
    /** Modifier.fillMaxHeight(), chained after a RowScope weight (the Insights view's day segments) */
    @JvmField val weight: ModifierBridge = fillHeight
    /** Modifier.fillMaxSize() */
    @JvmField val fillMaxSize: ModifierBridge = ModifierBridge.of(Modifier.fillMaxSize())

    @JvmStatic fun fillMaxWidth(m: Any?, fraction: Float) = ModifierBridge.of(m.toModifier().fillMaxWidth(fraction))
    @JvmStatic fun fillWidth(m: Any?, fraction: Float) = fillMaxWidth(m, fraction)
    @JvmStatic fun fillWidthFraction(m: Any?, fraction: Float) = fillMaxWidth(m, fraction)
    @JvmStatic fun fillMaxSize(m: Any?, fraction: Float) = ModifierBridge.of(m.toModifier().fillMaxSize(fraction))
    @JvmStatic fun height(m: Any?, height: Float) = ModifierBridge.of(m.toModifier().height(height.dp))
    @JvmStatic fun withHeight(m: Any?, height: Float) = height(m, height)
    @JvmStatic fun width(m: Any?, width: Float) = ModifierBridge.of(m.toModifier().width(width.dp))
    /** Modifier.width(dp), a spacer's gap */
    @JvmStatic fun o(m: Any?, width: Float) = width(m, width)
    @JvmStatic fun size(m: Any?, size: Float) = ModifierBridge.of(m.toModifier().size(size.dp))
    @JvmStatic fun sized(m: Any?, size: Float) = size(m, size)
    @JvmStatic fun k(m: Any?, size: Float) = size(m, size)
    /** Modifier.wrapContentWidth(align, unbounded) */
    @JvmStatic fun sized(m: Any?, align: Alignment.Horizontal, unbounded: Boolean) =
        ModifierBridge.of(m.toModifier().wrapContentWidth(align, unbounded))
    /** ColumnScope's Modifier.weight(weight) (the same element as RowScope's) */
    @JvmStatic fun weight(m: Any?, weight: Float) =
        ModifierBridge.of(with(ColumnScopeInstance.instance) { m.toModifier().weight(weight) })
    @JvmStatic fun sizeIn(m: Any?, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float) =
        ModifierBridge.of(m.toModifier().sizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, maxHeight.dp))
    /** Modifier.padding(start, top, end, bottom) with its defaults mask (each default is 0.dp) */
    @JvmStatic fun sizeInDefaults(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, m: Any?) =
        ModifierBridge.of(composer.materialize(m.toModifier()))
}

/** Color's equality (Color.equals) on packed colours under the code's names. */
object ColorEquality {
    @JvmStatic fun a(color: Long, other: Long): Boolean = rq5.a(color, other)
    @JvmStatic fun equal(color: Long, other: Long): Boolean = rq5.a(color, other)
}

/** Padding modifiers (foundation-layout PaddingKt); a set bit of the mask takes the default 0.dp. */
object PaddingModifiers {
    @JvmStatic fun padding(m: Any?, all: Float) = ModifierBridge.of(m.toModifier().padding(all.dp))
    /** padding(horizontal, vertical) with its defaults mask */
    @JvmStatic fun padding(m: Any?, horizontal: Float, vertical: Float, mask: Int) = paddingSymmetric(m, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetric(m: Any?, horizontal: Float, vertical: Float, mask: Int) = ModifierBridge.of(
        m.toModifier().padding(d(horizontal, mask, 1).dp, d(vertical, mask, 2).dp))
    @JvmStatic fun paddingSymmetric(m: Any?, horizontal: Float, vertical: Float) = paddingSymmetric(m, horizontal, vertical, 0)
    /** padding(start, top, end, bottom) with its defaults mask */
    @JvmStatic fun paddingEach(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = ModifierBridge.of(
        m.toModifier().padding(d(start, mask, 1).dp, d(top, mask, 2).dp, d(end, mask, 4).dp, d(bottom, mask, 8).dp))

    private fun d(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0f else value
}

/** More size and shape modifiers, and a colour blend, under another of the code's names. */
object SizeModifiers {
    /** The settings' bug report icon, built on first use (DispatchLambda). */
    @JvmField var cachedIcon: TextStyleSpan? = null
    @JvmField val fillMaxHeight: ModifierBridge = ModifierFactory.fillHeight
    @JvmField val fillMaxHeightElement: ModifierBridge = ModifierFactory.fillHeight
    @JvmField val fullHeight: ModifierBridge = ModifierFactory.fillHeight
    @JvmField val fillMaxSize: ModifierBridge = ModifierFactory.fillMaxSize

    @JvmStatic fun fillMaxWidth(m: Any?, fraction: Float) = ModifierFactory.fillMaxWidth(m, fraction)
    @JvmStatic fun fillSize(m: Any?, fraction: Float) = ModifierFactory.fillMaxSize(m, fraction)
    @JvmStatic fun height(m: Any?, height: Float) = ModifierFactory.height(m, height)
    @JvmStatic fun width(m: Any?, width: Float) = ModifierFactory.width(m, width)
    @JvmStatic fun withWidth(m: Any?, width: Float) = ModifierFactory.width(m, width)
    @JvmStatic fun size(m: Any?, size: Float) = ModifierFactory.size(m, size)
    /** padding(horizontal, vertical) with its defaults mask */
    @JvmStatic fun sized(m: Any?, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, mask)
    @JvmStatic fun defaultMinSize(m: Any?, minWidth: Float, minHeight: Float) =
        ModifierBridge.of(m.toModifier().defaultMinSize(minWidth.dp, minHeight.dp))
    /** Modifier.height(IntrinsicSize.Min) */
    @JvmStatic fun intrinsicMinHeight(m: Any?) =
        ModifierBridge.of(m.toModifier().height(IntrinsicSize.Min))
    @JvmStatic fun clip(m: Any?, shape: Any) = ModifierBridge.of(m.toModifier().clip(shape as Shape))
    /** lerp(start, stop, fraction) of two packed colours */
    @JvmStatic fun blendColors(fraction: Float, start: Long, stop: Long): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

/** Background and scroll modifiers (foundation), whose real names Java cannot spell (value-class
 *  mangled), for the code's Java classes (BackgroundModifiers). */
object ComposeUiCalls {
    @JvmStatic fun verticalScroll(m: Any?, state: ScrollState) = ModifierBridge.of(m.toModifier().verticalScroll(state))
    @JvmStatic fun horizontalScroll(m: Any?, state: ScrollState) = ModifierBridge.of(m.toModifier().horizontalScroll(state))
    @JvmStatic fun background(m: Any?, color: Long, shape: Any?) =
        ModifierBridge.of(m.toModifier().background(Color(color.toULong()), (shape ?: RectangleShape) as Shape))
}

/** Modifier.clickable under the code's name. */
object ClickableModifiers {
    /** clickable(enabled, onClickLabel, role, interactionSource, onClick) with its defaults mask
     *  (enabled = true, the others null); the code passes no interaction source (bit 8). The role is taken as
     *  Any? (a Role), since a Role parameter (a value class) would give the member a name Java cannot call. */
    @JvmStatic fun clickable(m: Any?, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>, mask: Int) =
        ModifierBridge.of(m.toModifier().clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else label,
            role = if (mask and 4 != 0) null else role as Role?,
            onClick = @Suppress("UNCHECKED_CAST") (onClick as () -> Unit)))
    /** Modifier.semantics(mergeDescendants, properties), which R8 put under this name too (the Insights view's charts) */
    @JvmStatic fun clickable(m: Any?, mergeDescendants: Boolean, properties: Function1<*, *>) =
        ModifierBridge.of(m.toModifier().semantics(mergeDescendants) {
            @Suppress("UNCHECKED_CAST") (properties as (SemanticsPropertyReceiver) -> Any?).invoke(this)
        })
}

// ---- Layout constants -------------------------------------------------------------------------

/** foundation-layout's Arrangement.SpacedAligned (internal to the library) in the compiled form of
 *  Arrangement.spacedBy(space) that the code writes, `new ClipShapeSpec(space, true, new CoroutineErrors(2))`
 *  (mirrored in RTL, spacedBy's default calculator): the library's spacedBy(space.dp). */
open class ClipShapeSpec(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirror: Boolean, @Suppress("UNUSED_PARAMETER") alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** Another of the code's names for spacedBy's compiled form (see ClipShapeSpec). */
class TextUnitStyle(space: Float, rtlMirror: Boolean, alignment: Any?) : ClipShapeSpec(space, rtlMirror, alignment)

/** Arrangements (foundation-layout Arrangement) under the code's name. */
object ArrangementSpecs {
    @JvmField val TOP = VerticalArrangementBridge(Arrangement.Top)
    @JvmField val top = TOP
    @JvmField val columnArrangement = TOP
    @JvmField val START = HorizontalArrangementBridge(Arrangement.Start)
    @JvmField val start = START
    @JvmField val rowArrangement = START
}

/** The Java screens' name for a horizontal Arrangement (a Row's), and a library one seen under it. */
interface HorizontalArrangement : Arrangement.Horizontal
class HorizontalArrangementBridge(@JvmField val real: Arrangement.Horizontal) : HorizontalArrangement, Arrangement.Horizontal by real {
    override fun equals(other: Any?) = other is HorizontalArrangementBridge && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

/** The Java screens' name for a vertical Arrangement (a Column's), and a library one seen under it. */
interface VerticalArrangement : Arrangement.Vertical
class VerticalArrangementBridge(@JvmField val real: Arrangement.Vertical) : VerticalArrangement, Arrangement.Vertical by real {
    override fun equals(other: Any?) = other is VerticalArrangementBridge && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

// ---- Measure policies -------------------------------------------------------------------------

/** The code's names for a layout's MeasurePolicy (as the Column/Row/Box policies come back). The Java
 *  screens hold a Box's policy as IntrinsicMeasurePolicy (IntrinsicMeasurePolicy.java, the code's
 *  copy of the library interface with its intrinsic defaults, stays out of the build). */
interface IntrinsicMeasurePolicy : unnamed.MeasurePolicy
/** The Java screens' name for a layout's MeasurePolicy (they name it without an import). */
interface MeasurePolicy : androidx.compose.ui.layout.MeasurePolicy
interface MeasurePolicy2 : IntrinsicMeasurePolicy
interface ColumnMeasurePolicy : MeasurePolicy2
interface ColumnPolicy : MeasurePolicy2
interface RowPolicy : MeasurePolicy2
interface LayoutPolicy : MeasurePolicy2, BoxMeasurePolicy
/** The Java screens' name for a Box's policy as ComposeDefaultsKt.styleFor returns it (a LayoutPolicy). */
interface BoxMeasurePolicy : IntrinsicMeasurePolicy
interface BlendRow : MeasurePolicy2

/**
 * Joins the code's measure-policy names to androidx.compose.ui.layout.MeasurePolicy:
 * a library policy seen under those names, every member handed on to [real].
 */
class MeasurePolicyBridge private constructor(@JvmField val real: MeasurePolicy) :
    ColumnMeasurePolicy, ColumnPolicy, RowPolicy, RowMeasurePolicy, LayoutPolicy, BlendRow, kk0, MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is MeasurePolicyBridge && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        @JvmStatic fun of(policy: MeasurePolicy): MeasurePolicyBridge =
            policy as? MeasurePolicyBridge ?: MeasurePolicyBridge(policy)
    }
}

// ---- Colour -----------------------------------------------------------------------------------

/** Another of the code's names for Color's companion on packed colours: `equal` is Color's equality. */
object ColorValues {
    @JvmStatic fun equal(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
}

/**
 * The code's name for androidx.compose.ui.graphics.Color: its box (`new ColorSpaceFlags(packed)`)
 * and the Color companion's constants and functions on packed (long) colours.
 */
class ColorSpaceFlags(@JvmField val value: Long) {
    /** The library's Color for this packed value. */
    fun toColor(): Color = Color(value.toULong())
    override fun equals(other: Any?): Boolean = other is ColorSpaceFlags && other.value == value
    override fun hashCode(): Int = toColor().hashCode()
    override fun toString(): String = toColor().toString()

    companion object {
        @JvmField val UNSPECIFIED: Long = Color.Unspecified.packed()
        @JvmField val Unspecified: Long = UNSPECIFIED
        @JvmField val unspecified: Long = UNSPECIFIED
        @JvmField val DEFAULT: Long = UNSPECIFIED
        @JvmField val TRANSPARENT: Long = Color.Transparent.packed()
        @JvmField val transparent: Long = TRANSPARENT
        @JvmField val colorTransparent: Long = TRANSPARENT
        @JvmField val black: Long = Color.Black.packed()
        /** The fill of the material icons' paths (materialPath's SolidColor(Color.Black)). */
        @JvmField val iconFill: Long = black
        @JvmField val colorDefault: Long = black
        /** Color's $stable flag under the code's names (R8 kept the reads of it; always 0) */
        @JvmField val h: Int = 0
        @JvmField val flags: Int = 0
        @JvmField val FLAGS: Int = 0

        /** color.copy(alpha = alpha) */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).packed()
        @JvmStatic fun copyWithAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)
        @JvmStatic fun copyAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)
        @JvmStatic fun c(alpha: Float, color: Long): Long = withAlpha(alpha, color)
        /** color.alpha */
        @JvmStatic fun alpha(color: Long): Float = Color(color.toULong()).alpha
        /** Color.toString() */
        @JvmStatic fun describe(color: Long): String = Color(color.toULong()).toString()
        @JvmStatic fun describeColor(color: Long): String = describe(color)
    }
}

/** Another name of the code's for the colour helpers: Color.Black (the icons' path fill) and copy(alpha). */
object ColorSpecs {
    @JvmField val BLACK: Long = ColorSpaceFlags.black
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = ColorSpaceFlags.withAlpha(alpha, color)
}

/** The packed (long) form of a Color, as Java sees a Color value. */
fun Color.packed(): Long = value.toLong()

// ---- Text -------------------------------------------------------------------------------------

/**
 * The code's name for androidx.compose.ui.text.TextStyle (a final library class, so this is a
 * holder of the real style that the code's Text hand-ons unwrap).
 */
class TextStyleSpec private constructor(@JvmField val real: TextStyle) {
    override fun equals(other: Any?): Boolean = other is TextStyleSpec && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        @JvmStatic fun of(style: TextStyle): TextStyleSpec = TextStyleSpec(style)

        /** The real style behind a code's style value (null is TextStyle.Default). */
        @JvmStatic fun real(style: Any?): TextStyle = when (style) {
            null -> TextStyle.Default
            is TextStyleSpec -> style.real
            else -> style as TextStyle
        }

        /**
         * TextStyle.copy with its defaults mask, in the shortened form the code calls (R8 dropped the
         * parameters it never passed): color (bit 0), fontSize (1), fontWeight (2), fontStyle (3),
         * letterSpacing (7), lineHeight (17); a set bit keeps the style's own value, which is
         * copy's default. The last two are never passed by the code (always defaulted).
         */
        @JvmStatic fun copy(style: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?,
                            letterSpacing: Long, lineHeight: Long, unusedRef: Any?, unusedInt: Int, mask: Int): TextStyleSpec {
            val s = real(style)
            return of(s.copy(
                color = if (mask and 1 != 0) s.color else Color(color.toULong()),
                fontSize = if (mask and 2 != 0) s.fontSize else textUnit(fontSize),
                fontWeight = if (mask and 4 != 0) s.fontWeight else FontWeightStyle.real(fontWeight),
                fontStyle = if (mask and 8 != 0) s.fontStyle else fontStyle as FontStyle?,
                letterSpacing = if (mask and 128 != 0) s.letterSpacing else textUnit(letterSpacing),
                lineHeight = if (mask and (1 shl 17) != 0) s.lineHeight else textUnit(lineHeight),
            ))
        }

        @JvmStatic fun copyWithDefaults(style: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?,
                                        letterSpacing: Long, lineHeight: Long, unusedRef: Any?, unusedInt: Int, mask: Int) =
            copy(style, color, fontSize, fontWeight, fontStyle, letterSpacing, lineHeight, unusedRef, unusedInt, mask)

        private val boxTextUnit = TextUnit::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)

        /** The TextUnit of a packed value (its box; TextUnit's constructor is not public). */
        @JvmStatic fun textUnit(packed: Long): TextUnit = boxTextUnit.invoke(null, packed) as TextUnit
    }
}

// ---- Library types the Kotlin files name without an import (they sit in package unnamed) -----

typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias Shape = androidx.compose.ui.graphics.Shape
typealias Shapes = androidx.compose.material3.Shapes
typealias ColorScheme = androidx.compose.material3.ColorScheme
typealias Density = androidx.compose.ui.unit.Density
typealias Velocity = androidx.compose.ui.unit.Velocity
typealias IntRect = androidx.compose.ui.unit.IntRect
typealias Measurable = androidx.compose.ui.layout.Measurable
typealias ViewConfiguration = androidx.compose.ui.platform.ViewConfiguration
typealias KeyEvent = androidx.compose.ui.input.key.KeyEvent
typealias FocusRequester = androidx.compose.ui.focus.FocusRequester
typealias PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass
typealias PointerInputScope = androidx.compose.ui.input.pointer.PointerInputScope
typealias AwaitPointerEventScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias ImeAction = androidx.compose.ui.text.input.ImeAction
typealias ImeOptions = androidx.compose.ui.text.input.ImeOptions
typealias Interaction = androidx.compose.foundation.interaction.Interaction
typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
typealias PressInteraction = androidx.compose.foundation.interaction.PressInteraction
typealias ScrollState = androidx.compose.foundation.ScrollState
typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope
typealias DraggableState = androidx.compose.foundation.gestures.DraggableState
typealias DragScope = androidx.compose.foundation.gestures.DragScope
typealias LazyListState = androidx.compose.foundation.lazy.LazyListState
typealias LazyListItemInfo = androidx.compose.foundation.lazy.LazyListItemInfo
typealias PagerState = androidx.compose.foundation.pager.PagerState
typealias TextFieldState = androidx.compose.foundation.text.input.TextFieldState
typealias Animatable<T, V> = androidx.compose.animation.core.Animatable<T, V>
typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
typealias AnimationState<T, V> = androidx.compose.animation.core.AnimationState<T, V>
typealias DecayAnimation<T, V> = androidx.compose.animation.core.DecayAnimation<T, V>
typealias MutatePriority = androidx.compose.foundation.MutatePriority
typealias SnackbarData = androidx.compose.material3.SnackbarData
/** material3's SheetState (the Kotlin sheet helpers; SheetState.java, the code's copy of the class that
 *  the Java lambdas read the private anchors of, stays out). */
typealias SheetState = androidx.compose.material3.SheetState
typealias SnackbarResult = androidx.compose.material3.SnackbarResult
typealias SnackbarDuration = androidx.compose.material3.SnackbarDuration
typealias DividerDefaults = androidx.compose.material3.DividerDefaults

// ---- More modifier names ----------------------------------------------------------------------

/** Modifier.Companion under another of the code's names. */
class CenterAlignment2 private constructor() : ModifierRoot() {
    companion object {
        @JvmField val INSTANCE = CenterAlignment2()
        @JvmField val instance: CenterAlignment2 = INSTANCE
        @JvmField val DEFAULT: CenterAlignment2 = INSTANCE
        @JvmField val Default: CenterAlignment2 = INSTANCE
        @JvmField val EMPTY: CenterAlignment2 = INSTANCE
        @JvmField val empty: CenterAlignment2 = INSTANCE
        @JvmField val MODIFIER: CenterAlignment2 = INSTANCE
        @JvmField val modifier: CenterAlignment2 = INSTANCE
        @JvmField val companion: CenterAlignment2 = INSTANCE
        @JvmField val root: CenterAlignment2 = INSTANCE
        @JvmField val c: CenterAlignment2 = INSTANCE
    }
}

/** Padding, weight and minimum-size modifiers and Color.toArgb under another of the code's names;
 *  in the forms with a mask a set bit takes the parameter's default. */
object ColorConverter {
    /** The runtime's updateChangedFlags (see BitMaskUtil), under this holder's name as the code calls it. */
    @JvmStatic fun updateChangedFlags(flags: Int) = BitMaskUtil.updateChangedFlags(flags)
    @JvmStatic fun padding(m: Any?, horizontal: Float, vertical: Float) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, 0)
    @JvmStatic fun padding(m: Any?, start: Float, top: Float, end: Float, bottom: Float) = PaddingModifiers.paddingEach(m, start, top, end, bottom, 0)
    @JvmStatic fun padding(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingAll(m: Any?, all: Float) = PaddingModifiers.padding(m, all)
    @JvmStatic fun paddingAxes(m: Any?, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetric(m: Any?, horizontal: Float, vertical: Float) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, 0)
    @JvmStatic fun symmetricPadding(m: Any?, horizontal: Float, vertical: Float) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, 0)
    @JvmStatic fun paddingDefault(m: Any?, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, mask)
    @JvmStatic fun paddingHorizontal(m: Any?, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetricDefaults(m: Any?, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, mask)
    @JvmStatic fun symmetricPaddingWithDefaults(m: Any?, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.paddingSymmetric(m, horizontal, vertical, mask)
    @JvmStatic fun paddingDefaults(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingOnly(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingSides(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingWithDefaults(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun withEdgePadding(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    /** Modifier.padding(paddingValues) */
    @JvmStatic fun withPadding(m: Any?, padding: PaddingValues) = ModifierBridge.of(m.toModifier().padding(padding))
    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight) with its defaults mask (each default Dp.Unspecified) */
    @JvmStatic fun minimumSize(m: Any?, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int) =
        ModifierBridge.of(m.toModifier().sizeIn(u(minWidth, mask, 1), u(minHeight, mask, 2), u(maxWidth, mask, 4), u(maxHeight, mask, 8)))
    @JvmStatic fun weight(m: Any?, weight: Float) = ModifierFactory.weight(m, weight)
    /** Color.toArgb() */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
    /** The seeded material scheme (unnamed/SeededColorScheme.kt). */
    @JvmStatic fun schemeFromSeed(seed: Int, isDark: Boolean, contrastLevel: Double, flag: Boolean) = tonalSpotScheme(seed, isDark, contrastLevel, flag)

    private fun u(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) Dp.Unspecified else value.dp
}
