@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

/**
 * Hides the tooltip of [tooltipState].
 *
 * @param tooltipState State of the tooltip to hide
 */
class TooltipStateLambda(
    private val tooltipState: TooltipState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; this suspends until hideTooltip returns.
        tooltipState.hideTooltip()
    }
}
