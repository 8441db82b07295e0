/*
 * Follows a list item across layout passes, summing its horizontal movement until the total passes
 * a slop distance, then reports the overshoot through a callback. Each pass awaits fresh layout
 * info. When ChangeCountUtil.isUnchanged reports true for the tracked item, tracking moves to the
 * first item marked as target.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

public object FlingUtils {
    public val velocityFactor: Float = 0.125f / 18.0f

    public suspend fun flingToItem(
        owner: CoroutineOwner,
        pointerId: Long,
        offset: Int,
        onSlopReached: FloatElementSetter
    ): LazyListItemInfo? {
        val coroutineLambda = owner as DensityDelegate
        // Returns null at once unless the item with the given id is present and marked as target.
        if (coroutineLambda.owner.layoutInfo.items.firstOrNull { isSameValue(it.index, pointerId) }?.isTarget != true) return null

        val bounds = coroutineLambda.visibleBounds()
        // Type 2 uses a reduced slop
        val affectedKeys = if (offset == 2) bounds.length() * velocityFactor else bounds.length()

        var myValue = 0.0f
        var element = pointerId
        while (true) {
            val layoutInfo = owner.awaitLayoutInfo()
            val item = layoutInfo.items.firstOrNull { isSameValue(it.index, element) }!!
            if (item.isSettled()) return null
            if (ChangeCountUtil.isUnchanged(item)) {
                element = layoutInfo.items.firstOrNull { it.isTarget }?.index ?: return null
            } else {
                val offset2 = item.target
                val offset = item.offset
                // The x component is stored in the upper 32 bits
                myValue += Float.fromBits((offset2 shr 32).toInt()) - Float.fromBits((offset shr 32).toInt())
                if (abs(myValue) < affectedKeys) {
                    coroutineLambda.setStateAndAwait(LaunchPhase.Final)
                    if (item.isSettled()) return null
                } else {
                    // Passes only the distance beyond the slop and keeps its sign: with a slop of
                    // 10 and a sum of -14, targetOffset is -4.
                    val targetOffset = myValue - sign(myValue) * affectedKeys
                    onSlopReached.invoke(item, targetOffset)
                    if (item.isSettled()) return item
                    // Accumulation restarts after each report, so the next report needs a full
                    // slop distance again.
                    myValue = 0.0f
                }
            }
        }
    }
}
