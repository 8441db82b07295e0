package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.gestures.DraggableAnchors

/*
 * Compose ui/foundation names that only Kotlin files use, each
 * joined to the real library type. Names of other libraries that these files need are in UiKtBorrowed.kt.
 */

/** ModifierNodeElement under the code's names for the element base of its modifier-node copies. */
typealias NodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias ModifierNodeElement2<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias ModifierElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>

/** IntrinsicSize (Min, Max). */
typealias IntrinsicSizeKind = androidx.compose.foundation.layout.IntrinsicSize

/** A drag's Orientation (Vertical, Horizontal). */
typealias DragOrientation = androidx.compose.foundation.gestures.Orientation

/** The snap fling's pieces: its ScrollScope, SnapLayoutInfoProvider and decay spec. */
typealias ScrollingScope = androidx.compose.foundation.gestures.ScrollScope
typealias SnapInfoProvider = androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
typealias DecaySpec = androidx.compose.animation.core.DecayAnimationSpec<Float>

/** FontFamily.Resolver. */
typealias FontFamilyResolver = androidx.compose.ui.text.font.FontFamily.Resolver

/** The platform's text input session (PlatformTextInputSession). */
typealias PlatformTextInputSession = androidx.compose.ui.platform.PlatformTextInputSession

/** SoftwareKeyboardController. */
typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController

/** AnimationSpec<Float> (an alpha's spec) and AnimationEndReason (BoundReached, Finished). */
typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Float>
typealias TargetResult = androidx.compose.animation.core.AnimationEndReason

/** NestedScrollDispatcher. */
typealias ScrollDispatcher = androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

/** A painter modifier's Painter and ColorFilter. */
typealias PainterSource = androidx.compose.ui.graphics.painter.Painter
typealias TintFilter = androidx.compose.ui.graphics.ColorFilter

/** The ui's AccessibilityManager (a snackbar's recommended timeout). */
typealias AccessibilityHelper = androidx.compose.ui.platform.AccessibilityManager

/** What AwaitPointerEventScope.withTimeout throws when the time runs out. */
typealias TimeoutException2 = androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

/** The swipe row's anchors: DraggableAnchorsConfig (the builder DraggableAnchors { } fills) and the anchors
 *  that its keys and positions make (the library's DraggableAnchors builder). */
typealias AnchorsConfig = androidx.compose.foundation.gestures.DraggableAnchorsConfig<Any?>

@Suppress("UNCHECKED_CAST")
fun MapAnchors(keys: List<Any?>, positions: FloatArray): DraggableAnchors<Any?> =
    DraggableAnchors<Any> { keys.forEachIndexed { i, key -> (key as Any) at positions[i] } } as DraggableAnchors<Any?>

/** AnchoredDraggableState, the swipe row's state. */
typealias RevealDragState = androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>

/** AnchoredDraggableDefaults: its snap spec, its $stable bits and its composable flingBehavior (called with the
 *  composer at hand, the defaults mask honoured by the library: 4 leaves the animation spec to its default). */
object DragDefaults {
    private val defaults = androidx.compose.foundation.gestures.AnchoredDraggableDefaults
    private val flingBehavior = java.lang.invoke.MethodHandles.publicLookup().findVirtual(
        defaults.javaClass, "flingBehavior", java.lang.invoke.MethodType.methodType(
            androidx.compose.foundation.gestures.TargetedFlingBehavior::class.java, RevealDragState::class.java,
            Function1::class.java, androidx.compose.animation.core.AnimationSpec::class.java,
            androidx.compose.runtime.Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))

    @JvmField val defaultSpec: MotionSpec = defaults.SnapAnimationSpec
    @JvmField val changedBits: Int = defaults.javaClass.getField("\$stable").getInt(null)

    @JvmStatic fun flingBehavior(
        state: RevealDragState, positionalThreshold: (Float) -> Float, composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): androidx.compose.foundation.gestures.TargetedFlingBehavior =
        flingBehavior.invokeWithArguments(defaults, state, positionalThreshold, null, composer, changed, 4)
            as androidx.compose.foundation.gestures.TargetedFlingBehavior
}

/** Modifier.background(color, shape). */
object Backgrounds {
    @JvmStatic fun background(m: Any?, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape) =
        ModifierBridge.of(m.toModifier().background(color, shape))
}

/** Modifier.clickable(enabled, onClickLabel, role, onClick) with its defaults mask (1 enabled, 2 label, 4 role). */
object Clickables {
    @JvmStatic fun clickableWith(
        m: Any?, enabled: Boolean, onClickLabel: String?, role: androidx.compose.ui.semantics.Role?,
        onClick: () -> Unit, mask: Int,
    ) = ModifierBridge.of(
        m.toModifier().clickable(
            enabled = if (mask and 1 != 0) true else enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role, onClick = onClick,
        )
    )
}

/** material3's LocalColorScheme. */
object ColorLocals {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmField val localColors = androidx.compose.material3.LocalColorScheme
}

/** material3's Typography as eq5.a hands it out ([cq5]), under the swipe row's names. */
typealias TypeScale = cq5

object TypeScaleLocals {
    @JvmField val localTypeScale = eq5.a
}

/** CustomAccessibilityAction (label, action). */
typealias CustomAction = androidx.compose.ui.semantics.CustomAccessibilityAction

/** HapticFeedback, under the names the swipe row reads LocalHapticFeedback and casts it to. */
typealias HapticsController = androidx.compose.ui.hapticfeedback.HapticFeedback
typealias ViewHaptics = androidx.compose.ui.hapticfeedback.HapticFeedback

/** The ui's locals: LocalDensity (read as the code's [DensityScale]) and LocalHapticFeedback. */
object UiLocals {
    @JvmField val localDensity = androidx.compose.runtime.compositionLocalWithComputedDefaultOf {
        androidx.compose.ui.platform.LocalDensity.currentValue.let { DensityScale(it.density, it.fontScale) }
    }
    @JvmField val localHaptics = androidx.compose.ui.platform.LocalHapticFeedback
}

/** Icons.Filled.Delete (the swipe row's delete area, labelled action_delete). */
object IconVectors {
    @JvmStatic fun deleteIcon(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.Filled.Delete
}

/** material3's Icon(imageVector, contentDescription, modifier, tint), through [IconComposable]. */
object IconViews {
    @JvmStatic fun icon(
        icon: Any, contentDescription: String?, modifier: Any?, tint: androidx.compose.ui.graphics.Color,
        composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = IconComposable.icon(icon, contentDescription, modifier, tint.value.toLong(), composer, changed, mask)
}

/** material3's Text with a Color and a TextStyle, through [TextComposable] (the defaults mask honoured there). */
object TextViews {
    @JvmStatic fun text(
        text: String, modifier: Any?, color: androidx.compose.ui.graphics.Color, autoSize: Any?, fontSize: Long,
        fontStyle: Any?, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: androidx.compose.ui.text.TextStyle, composer: androidx.compose.runtime.Composer, changed: Int,
        changed1: Int, mask: Int,
    ) = TextComposable.text(
        text, modifier, color.value.toLong(), autoSize, fontSize, fontStyle, fontWeight, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, TextStyleSpec.of(style),
        composer, changed, changed1, mask,
    )
}

/** Row's default arrangement (Arrangement.Start) and Modifier.offset { } with the code's density and offset boxes. */
object Layouts {
    @JvmField val rowArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.Start

    @JvmStatic fun offsetBy(offset: (DensityScale) -> PackedOffset) = ModifierBridge.of(
        androidx.compose.ui.Modifier.offset {
            val p = offset(DensityScale(density, fontScale)).packedValue
            androidx.compose.ui.unit.IntOffset((p shr 32).toInt(), p.toInt())
        }
    )
}

/** Row's measure policy (rowMeasurePolicy, the composable form). */
object RowLayouts {
    @JvmStatic fun measurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        alignment: androidx.compose.ui.Alignment.Vertical, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = ComposeMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
