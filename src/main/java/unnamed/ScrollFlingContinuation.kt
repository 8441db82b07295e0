/*
 * Runs a fling animation along the owner's scroll axis, starting from the available velocity. It
 * then writes the consumed amount back into the shared result on that axis.
 */
package unnamed

class ScrollFlingContinuation(
    private val owner: ScrollAdapter,
    private val result: VelocityHolder,
    private val available: Long
) {
    suspend fun run(scope: AndroidScope) {
        val lastValue = result.element

        // Takes only the component on the scroll axis. adjustDirection is applied before the
        // animation and again to the delta it returns.
        val velocity = owner.adjustDirection(
            if (owner.orientation == ScrollAxis.Horizontal) {
                PackedVelocity.x(available)
            } else {
                PackedVelocity.y(available)
            }
        )

        val remainingScrollDelta = owner.animator
                .animate(ScrollAnimationFunction(owner, scope, 1), velocity)

        val consumed = owner.adjustDirection(remainingScrollDelta)

        // The off-axis component keeps the value that was read before the animation started.
        result.element = if (owner.orientation == ScrollAxis.Horizontal) {
            PackedVelocity.copy(lastValue, x = consumed)
        } else {
            PackedVelocity.copy(lastValue, y = consumed)
        }
    }
}
