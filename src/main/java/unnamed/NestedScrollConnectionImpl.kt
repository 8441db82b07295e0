/*
 * Hands leftover nested scroll and fling to a DecayAnimation while enabled. Scroll offsets pass
 * through normalize and convert calls before applyScroll. Fling velocity goes to performFling
 * unless an animation is running.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedScrollConnectionImpl(
    val scrollState: DecayAnimation,
    var enabled: Boolean
) : NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Reports nothing consumed while disabled or while the animatable is already scrolling.
        if (!enabled || scrollState.animatable.isScrollInProgress) return Offset.Zero
        return scrollState.applyScroll(scrollState.convert(scrollState.animatable.convert(scrollState.convert(scrollState.normalize(available)))))
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (!enabled) return Velocity.Zero

        val velocityLeft = if (scrollState.isRunning) {
            Velocity.Zero
        } else {
            scrollState.performFling(available)
        }

        // Returns available minus the velocity left over: 1000 available with 300 left reports
        // 700. When an animation is running, all of available is reported as consumed.
        return available - velocityLeft
    }
}
