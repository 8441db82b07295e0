@file:Suppress("unused")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection

/*
 * The code's names for Compose animation's enter/exit transitions, LayoutDirection's values and activity-compose's
 * BackHandler, as its Java files call them.
 */

/** LayoutDirection's values under the code's name (`HeaderBuilder.Rtl`); LayoutDirection is an enum, which no
 *  declaration can extend, so a Java line that names HeaderBuilder as a type names LayoutDirection instead. */
object HeaderBuilder {
    @JvmField val Ltr = LayoutDirection.Ltr
    @JvmField val Rtl = LayoutDirection.Rtl
}

/** An EnterTransition under the code's name (EnterTransition is sealed): `plus` is its `+`. */
class EnterHolder(@JvmField val real: EnterTransition) {
    fun plus(other: EnterHolder) = EnterHolder(real + other.real)
}

/** An ExitTransition under the code's name (ExitTransition is sealed): `plus` is its `+`. */
class ExitHolder(@JvmField val real: ExitTransition) {
    fun plus(other: ExitHolder) = ExitHolder(real + other.real)
}

/** The base of the code's `Placeholder`: EnterExitTransitionKt's factories as the code calls them, a defaults
 *  mask (bit 0: the animation spec, bit 1: the start or end alpha) where the code passes one. */
abstract class PlaceholderBase {
    companion object {
        /** slideInHorizontally(initialOffsetX = offset): offset maps the full width to the start offset. */
        @JvmStatic fun slideIn(offset: Callback) =
            EnterHolder(slideInHorizontally { offset.invoke(it) as Int })

        /** slideOutHorizontally(targetOffsetX = offset) */
        @JvmStatic fun slideOut(offset: Callback) =
            ExitHolder(slideOutHorizontally { offset.invoke(it) as Int })

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun fadeIn(spec: Any?, mask: Int) =
            EnterHolder(if (mask and 1 != 0) fadeIn() else fadeIn(spec as FiniteAnimationSpec<Float>))

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun fadeOut(spec: Any?, mask: Int) =
            ExitHolder(if (mask and 1 != 0) fadeOut() else fadeOut(spec as FiniteAnimationSpec<Float>))
    }
}
