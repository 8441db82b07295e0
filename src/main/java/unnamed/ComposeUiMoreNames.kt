package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag as taggedForTests
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

// Compose UI and material-icons names beside ComposeUiNames.kt: the text alignment, icon, content-colour
// and icon-set names that the runtime's composables and the ICS import sheet use.

/** The code's name for TextAlign, made from its Int value (Java cannot make the value class). */
class TextAlignment(@JvmField val value: Int) {
    companion object {
        /** The real TextAlign of a TextAlignment; a TextAlign or null unchanged. */
        @JvmStatic @JvmName("real") fun real(align: Any?): TextAlign? = when (align) {
            is TextAlignment -> TextAlign::class.java.getMethod("box-impl", Int::class.javaPrimitiveType)
                .invoke(null, align.value) as TextAlign
            is PaddingSpec -> real(TextAlignment(align.textAlign))
            else -> align as TextAlign?
        }
    }
}

/** The code's name for an icon's image as it hands it to Icon (an ImageVector, Painter or ImageBitmap). */
interface IconSource

/** CompositionLocalProvider(LocalContentColor provides color, content) under the code's name. */
object ContentWrapper {
    private val provider = MethodHandles.publicLookup().findStatic(
        Class.forName("androidx.compose.runtime.CompositionLocalKt"), "CompositionLocalProvider",
        MethodType.methodType(Void.TYPE, ProvidedValue::class.java, Function2::class.java, Composer::class.java,
            Int::class.javaPrimitiveType))

    @JvmStatic fun wrap(color: Long, content: Any, composer: Composer, changed: Int) {
        provider.invokeWithArguments(LocalContentColor provides Color(color.toULong()),
            ComposableLambda.wrapBlock(content), composer, changed)
    }
}

/** The material icons as the code names them; [H] is the Close icon (dismiss, remove). */
object uy {
    fun H(): ImageVector = Icons.Filled.Close
}

// ---- Layout names of the Box and dialog-content code (ComposeDefaultsKt, ConditionalSectionsComposable,
// LayoutSwitchFunction, SwitchableContent) -------------------------------------------------------

/** The code's names for a horizontal Alignment (Alignment.Start, End, ...). */
interface BoxAlignment : WrappedValue
/** The Java screens' name for a horizontal Alignment (a Column's children's alignment). */
interface HorizontalAlignment : androidx.compose.ui.Alignment.Horizontal
interface VerticalAlignment3 : WrappedValue

/** A library horizontal alignment seen under the code's names. */
class HorizontalAlignmentBridge(@JvmField val real: androidx.compose.ui.Alignment.Horizontal) :
    BoxAlignment, VerticalAlignment3, HorizontalAlignment, androidx.compose.ui.Alignment.Horizontal by real {
    override fun equals(other: Any?) = other is HorizontalAlignmentBridge && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

/** The code's name for the layout direction it hands to [ContentAlignment.align]. */
class LayoutDirectionValue(@JvmField val real: androidx.compose.ui.unit.LayoutDirection)

/** The code's name for a two-dimensional Alignment; align() on packed IntSize/IntOffset values. */
interface ContentAlignment : androidx.compose.ui.Alignment {
    /** Alignment.align(size, space, layoutDirection), sizes and the offset packed as longs (x/width high). */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirectionValue): Long {
        val o = align(androidx.compose.ui.unit.IntSize((size shr 32).toInt(), size.toInt()),
            androidx.compose.ui.unit.IntSize((space shr 32).toInt(), space.toInt()), layoutDirection.real)
        return (o.x.toLong() shl 32) or (o.y.toLong() and 0xFFFFFFFFL)
    }
}

/** A library Alignment (BiasAlignment) seen under the code's name. */
class BiasContentAlignment(@JvmField val real: androidx.compose.ui.Alignment) :
    ContentAlignment, androidx.compose.ui.Alignment by real {
    override fun equals(other: Any?) = other is BiasContentAlignment && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

/** The code's name for the map of cached Box policies (a ScatterMap, final in the library). */
class AnimationDurationScale(capacity: Int) : java.util.HashMap<Any?, Any?>(capacity) {
    fun set(key: Any?, value: Any?) { put(key, value) }
}

/** The code's name for Box's measure policy: the library's cached one for the alignment. */
class BoxLayoutPolicy(alignment: ContentAlignment, propagateMinConstraints: Boolean) :
    LayoutPolicy, MeasurePolicy by BoxPolicies.boxPolicy(alignment, propagateMinConstraints)

/** The code's name for the policy of a Box without content (EmptyBoxMeasurePolicy). */
class FixedMeasurePolicy private constructor(real: MeasurePolicy) : LayoutPolicy, MeasurePolicy by real {
    companion object {
        @JvmField val EMPTY = FixedMeasurePolicy(BoxPolicies.emptyPolicy())
    }
}

/** The code's names for a measured child, a measurable and the placement scope (Box's placement). */
class LayoutPlaceable(@JvmField val real: androidx.compose.ui.layout.Placeable) {
    @JvmField val width: Long = real.width.toLong()
    @JvmField val height: Long = real.height.toLong()
}
interface MeasurableNode : Measurable
class PlaceScope(@JvmField val real: androidx.compose.ui.layout.Placeable.PlacementScope) {
    companion object {
        /** placeable.place(offset), the offset packed (x high, y low) */
        @JvmStatic fun place(scope: PlaceScope, placeable: LayoutPlaceable, offset: Long) = with(scope.real) {
            placeable.real.place(androidx.compose.ui.unit.IntOffset((offset shr 32).toInt(), offset.toInt()))
        }
    }
}

/** The alignment a column child's ReferenceWrapperNode (HorizontalAlignElement) carries. */
interface WrappedValue : androidx.compose.ui.Alignment.Horizontal

/** foundation-layout's HorizontalAlignNode under the code's name (made by ReferenceWrapperNode): a column
 *  child's own horizontal alignment, set on the layout's parent data. */
class NodeImpl : androidx.compose.ui.Modifier.Node(), androidx.compose.ui.node.ParentDataModifierNode {
    var wrapped: WrappedValue? = null
    override fun androidx.compose.ui.unit.Density.modifyParentData(parentData: Any?): Any? =
        BoxPolicies.aligned(parentData, wrapped)
}

/** Modifier.padding(paddingValues), with the dialog paddings of material3's AlertDialog content. */
object LayoutSlot {
    @JvmStatic fun of(m: Any?, padding: androidx.compose.foundation.layout.PaddingValues) = ColorConverter.withPadding(m, padding)
}
object SlotDecorations {
    /** the title's padding */
    @JvmField val PLAIN = PaddingValues(bottom = 16.dp)
    /** the text's padding */
    @JvmField val WEIGHTED = PaddingValues(bottom = 24.dp)
}
object PaddingDefaults {
    /** the dialog's padding */
    @JvmField val contentPadding = PaddingValues(all = 24.dp)
}
/** Horizontal paddings of a slot (LayoutSwitchFunction kinds 2 and 3), in dp. R8 inlined the values and no
 *  caller of those kinds is in the code: 12 and 24 dp are assumed, not read from the code. */
object Spacing {
    @JvmField val MEDIUM: Float = 12f
    @JvmField val LARGE: Float = 24f
}

/** The scope SwitchableContent (kind 0) hands to its content; the column scope is assumed (no caller in the code). */
object DefaultScope {
    @JvmField val INSTANCE: androidx.compose.foundation.layout.ColumnScope = ColumnScopeInstance.instance
}

/** foundation-layout's LayoutWeightNode under the code's name (made by FloatFlagElement): a Row or
 *  Column child's weight and fill, set on the layout's own parent data. */
class FloatFlagNode : androidx.compose.ui.Modifier.Node(), androidx.compose.ui.node.ParentDataModifierNode {
    var weight: Float = 0f
    var fill: Boolean = true
    override fun androidx.compose.ui.unit.Density.modifyParentData(parentData: Any?): Any? =
        BoxPolicies.weighted(parentData, weight, fill)
}

/** material3's TooltipState; hideTooltip is its dismiss(). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias TooltipState = androidx.compose.material3.TooltipState
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun TooltipState.hideTooltip() = dismiss()

/** FontWeight's constants under the compiled field names the components read. */
object nv1 {
    @JvmField val j: FontWeight = FontWeight.Medium
    @JvmField val k: FontWeight = FontWeight.SemiBold
}

/** The semantics block's receiver. */
typealias wo4 = SemanticsPropertyReceiver

/** SemanticsPropertiesKt setters: o = role (by the Role's int value), p = selected. */
object to4 {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
    @JvmStatic fun o(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = roles[role] }
    @JvmStatic fun p(selected: Boolean, receiver: SemanticsPropertyReceiver) { receiver.selected = selected }
}

/** More SemanticsPropertiesKt setters, under the Java files' descriptive names (the semantics blocks of
 *  SwitchLambda2 and LayoutBlock2, whose receiver lines name SemanticsPropertyReceiver). */
object SemanticsProps {
    @JvmStatic fun setContentDescription(text: String, receiver: SemanticsPropertyReceiver) { receiver.contentDescription = text }
    @JvmStatic fun setStateDescription(text: String, receiver: SemanticsPropertyReceiver) { receiver.stateDescription = text }
    @JvmStatic fun setTestTag(tag: String, receiver: SemanticsPropertyReceiver) { receiver.testTag = tag }
    @JvmStatic fun setRole(receiver: SemanticsPropertyReceiver, role: Int) = to4.o(receiver, role)
}
object SemanticsSetters {
    @JvmStatic fun setTestTag(tag: String, receiver: SemanticsPropertyReceiver) = SemanticsProps.setTestTag(tag, receiver)
    @JvmStatic fun setToggleableState(on: Boolean, receiver: SemanticsPropertyReceiver) { receiver.toggleableState = ToggleableState(on) }
}

/** material3's colour-scheme tokens (internal to material3) under their own name, each carrying the
 *  ColorScheme colour it stands for (the colour scheme's public properties). */
enum class ColorSchemeKeyTokens(@JvmField val value: (androidx.compose.material3.ColorScheme) -> Color) {
    InverseOnSurface({ it.inverseOnSurface }),
    InverseSurface({ it.inverseSurface }),
    OnPrimary({ it.onPrimary }),
    OnPrimaryContainer({ it.onPrimaryContainer }),
    OnSecondaryContainer({ it.onSecondaryContainer }),
    OnSurface({ it.onSurface }),
    OnSurfaceVariant({ it.onSurfaceVariant }),
    OnTertiaryContainer({ it.onTertiaryContainer }),
    Outline({ it.outline }),
    Primary({ it.primary }),
    PrimaryContainer({ it.primaryContainer }),
    SecondaryContainer({ it.secondaryContainer }),
    Surface({ it.surface }),
    SurfaceContainer({ it.surfaceContainer }),
    SurfaceContainerHigh({ it.surfaceContainerHigh }),
    SurfaceContainerHighest({ it.surfaceContainerHighest }),
    SurfaceContainerLow({ it.surfaceContainerLow }),
    SurfaceVariant({ it.surfaceVariant }),
    TertiaryContainer({ it.tertiaryContainer }),
}

/** The layout node's setters (ComposeUiNode.Companion) and alignments under another of the code's names. */
object LayoutSupport {
    @JvmField val setMeasurePolicy: NodeSetterRef = LayoutConstants.setMeasurePolicy
    @JvmField val setCompositionLocalMap: NodeSetterRef = LayoutConstants.setLocalMap
    @JvmField val setCompositeKeyHash: NodeSetterRef = LayoutConstants.setCompositeKeyHash
    @JvmField val setModifier: NodeSetterRef = LayoutConstants.setModifier
    @JvmField val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val topEnd: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopEnd
}

/** Modifier materializing and clickable under another of the code's names (an R8-merged holder). */
object UiSupport {
    @JvmStatic fun materializeModifier(composer: Composer, m: Any?): ModifierBridge = ModifierMaterializer.materializeModifier(composer, m)
    /** clickable(enabled, onClickLabel, role, onClick) with its defaults mask, as ClickableModifiers.clickable */
    @JvmStatic fun clickable(m: Any?, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>, mask: Int) =
        ClickableModifiers.clickable(m, enabled, label, role, onClick, mask)
}

/** The code's name for a vertical Alignment (the app's Java composables; VerticalAlignment.java, a copy of
 *  material3's menu position of that name which nothing builds on, stays out of the build). */
interface VerticalAlignment : unnamed.Alignment
/** The Java screens' other name for a vertical Alignment (a Row's children's alignment), which they hold
 *  without an import; a 2-D alignment and BannerContent's `Alignment.INSTANCE` (a modifier) go by the same
 *  short name in other files, which stay with their parts. */
interface Alignment : androidx.compose.ui.Alignment.Vertical

/** A library vertical alignment seen under the code's name. */
class VerticalAlignmentBridge(@JvmField val real: androidx.compose.ui.Alignment.Vertical) :
    VerticalAlignment, androidx.compose.ui.Alignment.Vertical by real {
    override fun equals(other: Any?) = other is VerticalAlignmentBridge && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

/** The code's name for a Row's measure policy as the app's Java composables hold it (RowMeasurePolicy.java,
 *  a copy of foundation-layout's own, stays out of the build), with the Row's and Column's default
 *  arrangements. */
interface RowMeasurePolicy : MeasurePolicy2 {
    companion object {
        /** Arrangement.Start, a Row's default */
        @JvmField val horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal =
            androidx.compose.foundation.layout.Arrangement.Start
        /** Arrangement.Top, a Column's default */
        @JvmField val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical =
            androidx.compose.foundation.layout.Arrangement.Top
    }
}

// ---- Font weights, shapes, orientation ----------------------------------------

/** The code's name for FontWeight (a final library class): the Java screens hold the weight under
 *  this name and hand it to Text, whose hand-ons unwrap it ([real]). The Kotlin pickers read the two weights
 *  of a wheel's rows (selected and not) as FontWeight, as the time wheel draws them (Bold and Normal). */
class FontWeightStyle(@JvmField val real: FontWeight) {
    override fun equals(other: Any?) = other is FontWeightStyle && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()

    companion object {
        @JvmField val NORMAL = FontWeightStyle(FontWeight.Normal)
        @JvmField val medium = FontWeightStyle(FontWeight.Medium)
        @JvmField val semiBold = FontWeightStyle(FontWeight.SemiBold)
        @JvmField val bold = FontWeightStyle(FontWeight.Bold)
        val Emphasized: FontWeight get() = FontWeight.Bold
        val Regular: FontWeight get() = FontWeight.Normal

        /** The real FontWeight behind a code's weight value (a FontWeight or null unchanged). */
        @JvmStatic fun real(weight: Any?): FontWeight? = if (weight is FontWeightStyle) weight.real else weight as FontWeight?
    }
}

/** The code's name for foundation's RoundedCornerShape (final), the Shape by delegation to [real]. */
class RoundedCornerShape(@JvmField val real: androidx.compose.foundation.shape.RoundedCornerShape) : Shape by real {
    override fun equals(other: Any?) = other is RoundedCornerShape && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()

    companion object {
        /** RoundedCornerShape.copy(topStart, topEnd, bottomEnd, bottomStart) with its defaults mask (a set bit
         *  keeps the shape's own corner, copy's default). */
        @JvmStatic fun copyWith(shape: RoundedCornerShape, topStart: Any?, topEnd: Any?, bottomEnd: Any?,
                                bottomStart: Any?, mask: Int): RoundedCornerShape {
            val s = shape.real
            return RoundedCornerShape(s.copy(
                if (mask and 1 != 0) s.topStart else topStart as androidx.compose.foundation.shape.CornerSize,
                if (mask and 2 != 0) s.topEnd else topEnd as androidx.compose.foundation.shape.CornerSize,
                if (mask and 4 != 0) s.bottomEnd else bottomEnd as androidx.compose.foundation.shape.CornerSize,
                if (mask and 8 != 0) s.bottomStart else bottomStart as androidx.compose.foundation.shape.CornerSize))
        }
    }
}

/** RoundedCornerShape(size.dp) and RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) (dp)
 *  under the code's names. */
object CornerRadiusFactory {
    @JvmStatic fun roundedAll(radius: Float) =
        RoundedCornerShape(androidx.compose.foundation.shape.RoundedCornerShape(radius.dp))
    @JvmStatic fun rounded(radius: Float) = roundedAll(radius)
    @JvmStatic fun roundedShape(radius: Float) = roundedAll(radius)
    @JvmStatic fun roundedEach(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) =
        RoundedCornerShape(androidx.compose.foundation.shape.RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))
}

/** foundation's Orientation (the Kotlin scroll and drag helpers name it without an import). */
typealias Orientation = androidx.compose.foundation.gestures.Orientation

/** The semantics receiver of a semantics block (SemanticsPropertyReceiver; [wo4] is its short name). */
typealias SemanticsReceiver = wo4

/** foundation's LazyListState under the names the home screen's agenda list and its scroll helpers use.
 *  (The Java lambdas that read its private fields, pendingScroll and the like, are copies of the library's
 *  own code and stay out.) */
typealias AgendaListState = LazyListState
typealias ListScrollState = LazyListState
/** LazyListState.layoutInfo as the code calls it (a function). */
fun LazyListState.layoutInfo(): androidx.compose.foundation.lazy.LazyListLayoutInfo = layoutInfo

/** foundation's interactions under the code's names. */
typealias PressInteractionPress = androidx.compose.foundation.interaction.PressInteraction.Press
typealias PressInteractionCancel = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias FocusGainInteraction = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias HoverEnterInteraction = androidx.compose.foundation.interaction.HoverInteraction.Enter
/** PressInteraction.Press(pressPosition) with the position as its packed Offset (x high, y low). */
fun PressInteractionPress(packedPosition: Long) = androidx.compose.foundation.interaction.PressInteraction.Press(
    androidx.compose.ui.geometry.Offset(androidx.compose.ui.util.unpackFloat1(packedPosition),
        androidx.compose.ui.util.unpackFloat2(packedPosition)))
/** A MutableInteractionSource as the code names it, with its interactions flow under the code's name. */
typealias DefaultInteractionSource = MutableInteractionSource
val MutableInteractionSource.flow: kotlinx.coroutines.flow.Flow<Interaction> get() = interactions

/** A TextRange as its packed long (start high, end low): its ends and tests, as the text pieces call them. */
object PackedTextRange {
    @JvmStatic fun getStart(range: Long): Int = androidx.compose.ui.util.unpackInt1(range)
    @JvmStatic fun getEnd(range: Long): Int = androidx.compose.ui.util.unpackInt2(range)
    @JvmStatic fun isCollapsed(range: Long): Boolean = getStart(range) == getEnd(range)
    @JvmStatic fun sameRange(a: Long, b: Long): Boolean = a == b
}

/** foundation's DraggableAnchors (DraggableAnchors.java, the copy of the library's map-backed
 *  implementation, stays out). */
typealias DraggableAnchors<T> = androidx.compose.foundation.gestures.DraggableAnchors<T>

/** One merged class of the code's: two floats packed into a long (x high, y low), as a Size, an Offset or a
 *  TransformOrigin packs them (ui-util's packFloats); its other members belong to the screens' parts. */
object LayoutResult {
    @JvmStatic fun pack(x: Float, y: Float): Long = androidx.compose.ui.util.packFloats(x, y)
    /** TransformOrigin(pivotFractionX, pivotFractionY)'s packed value. */
    @JvmStatic fun packOrigin(pivotFractionX: Float, pivotFractionY: Float): Long = pack(pivotFractionX, pivotFractionY)
}

// ---- Names the Java files use most ------------------------------------------------

/**
 * The code's box of an Offset (its packed value, x high, y low), as its own gestures, converters and
 * animations make and read it; the statics are Offset's operators on packed values. A boxed Offset that
 * the library hands in is not an Event2 (Offset is a final value class).
 */
class Event2(@JvmField val packedValue: Long) {

    /** The library's Offset of this box. */
    fun toOffset(): androidx.compose.ui.geometry.Offset = o(packedValue)
    override fun equals(other: Any?): Boolean = other is Event2 && other.packedValue == packedValue
    override fun hashCode(): Int = toOffset().hashCode()
    override fun toString(): String = toOffset().toString()

    companion object {
        @JvmStatic internal fun o(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        /** a - b */
        @JvmStatic fun minus(a: Long, b: Long): Long = (o(a) - o(b)).packedValue
        /** a + b */
        @JvmStatic fun add(a: Long, b: Long): Long = (o(a) + o(b)).packedValue
        /** offset * operand */
        @JvmStatic fun times(operand: Float, offset: Long): Long = (o(offset) * operand).packedValue
        /** Offset's equality of two packed values */
        @JvmStatic fun isEqual(a: Long, b: Long): Boolean = o(a) == o(b)
        @JvmStatic fun equalsOffset(a: Long, b: Long): Boolean = isEqual(a, b)
        /** Offset.toString() */
        @JvmStatic fun describe(offset: Long): String = o(offset).toString()
    }
}

/** The Event2 of a library Offset (for the Kotlin callers). */
fun Event2(offset: androidx.compose.ui.geometry.Offset): Event2 = Event2(offset.packedValue)

/**
 * The code's box of an IntOffset (x high, y low), as its own offset lambdas return it; `plus` is IntOffset's.
 * A boxed IntOffset that the library hands in is not a PackedOffset (IntOffset is a final value class).
 */
class PackedOffset(@JvmField val packedValue: Long) {
    @JvmField val packed: Long = packedValue
    override fun equals(other: Any?): Boolean = other is PackedOffset && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()
    override fun toString(): String = i(packedValue).toString()

    companion object {
        /** a + b as IntOffsets */
        @JvmStatic fun plus(a: Long, b: Long): Long = (i(a) + i(b)).packedValue
        private fun i(p: Long) = androidx.compose.ui.unit.IntOffset((p shr 32).toInt(), p.toInt())
    }
}

/** The code's name for PaddingValues made of four Dp values (start, top, end, bottom; as floats). */
class PaddingSpec(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp) {
    /** A TextAlign's Int value, where R8 boxed that value class under this name too (`new PaddingSpec(6)`: End). */
    @JvmField var textAlign: Int = 0

    constructor(textAlign: Int) : this(0f, 0f, 0f, 0f) {
        this.textAlign = textAlign
    }
}

/** Modifier.padding in the compiled forms the Insights view calls, a set mask bit taking the default (0). */
object SpacerModifiers {
    /** padding(all) */
    @JvmStatic fun padding(m: Any?, all: Float) = ModifierBridge.of(m.toModifier().padding(all.dp))
    /** padding(horizontal, vertical) */
    @JvmStatic fun padding(m: Any?, horizontal: Float, vertical: Float, mask: Int) = ModifierBridge.of(m.toModifier()
        .padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp))
    /** padding(start, top, end, bottom) */
    @JvmStatic fun padding(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = ModifierBridge.of(m.toModifier()
        .padding(if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp))
}

/** Modifier.testTag(tag) */
object TestTags {
    @JvmStatic fun testTag(m: Any?, tag: String) = ModifierBridge.of(m.toModifier().taggedForTests(tag))
}

/** One short name of the code's for several helpers: a material BorderStroke and WorkManager's Data. */
object SurfaceComposable {
    /** BorderStroke(width.dp, color) */
    @JvmStatic fun border(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(width.dp, Color(color.toULong()))
}

/** The code's name for a modifier's node (Modifier.Node); the nodes extend it. */
abstract class ModifierNode : androidx.compose.ui.Modifier.Node()
/** Another name of the code's for Modifier.Node (the node chain's head, `HeadMarker`, extends it). */
abstract class ModifierChainNode : ModifierNode()

/**
 * The code's box of an IntSize (width high, height low), as its own size states hold it; the statics are
 * IntSize's equality on packed values.
 */
class ObjectUtils(@JvmField val packedValue: Long) {
    @JvmField val packed: Long = packedValue
    override fun equals(other: Any?): Boolean = other is ObjectUtils && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()
    override fun toString(): String = size(packedValue).toString()

    companion object {
        private fun size(p: Long) = androidx.compose.ui.unit.IntSize((p shr 32).toInt(), p.toInt())
        @JvmStatic fun isEqual(a: Long, b: Long): Boolean = size(a) == size(b)
        @JvmStatic fun packedEquals(a: Long, b: Long): Boolean = isEqual(a, b)
    }
}

/** The code's name for a SolidColor brush (a final library class, so this is a holder of its packed colour,
 *  which the hand-ons unwrap through [real]). */
class ScopeFactory(@JvmField val value: Long) {
    val real: androidx.compose.ui.graphics.SolidColor get() = androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))
    override fun equals(other: Any?): Boolean = other is ScopeFactory && other.value == value
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}

/**
 * The code's box of a Size (width high, height low, as floats), as its own size states hold it; the statics are
 * Size's equality on packed values.
 */
class PackedSize(@JvmField val packedValue: Long) {
    @JvmField val packed: Long = packedValue
    override fun equals(other: Any?): Boolean = other is PackedSize && other.packedValue == packedValue
    override fun hashCode(): Int = size(packedValue).hashCode()
    override fun toString(): String = size(packedValue).toString()

    companion object {
        private fun size(p: Long) = androidx.compose.ui.geometry.Size(Float.fromBits((p shr 32).toInt()), Float.fromBits(p.toInt()))
        @JvmStatic fun equalsPacked(a: Long, b: Long): Boolean = size(a) == size(b)
        @JvmStatic fun sizesEqual(a: Long, b: Long): Boolean = equalsPacked(a, b)
    }
}
