package unnamed

/**
 * If a page is pending, waits for the first settled value of the pager state,
 * animates to that page and then reports the navigation as consumed.
 *
 * @property pendingNavigateToPage The page to go to, or null for none
 * @property pagerState The [PagerState] to animate
 * @property onNavigationConsumed Called after the animation completes
 */
class PagerScrollLambda(
    private val pendingNavigateToPage: Int?,
    private val pagerState: PagerState,
    private val onNavigationConsumed: Function0<Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null means no pending navigation, so nothing is awaited or animated.
        val targetPage = pendingNavigateToPage ?: return
        val snapshotFlow = snapshotFlow {
            pagerState.currentPage to pagerState.isScrollInProgress
        }
        val settledPage = SettledPageFlow(snapshotFlow, 3)

        // Wait for the first settled value
        settledPage.first()

        // Animate to target page
        pagerState.animateScrollToPage(targetPage)

        // Runs only after animateScrollToPage returns; cancellation during the wait or the
        // animation skips it and leaves the navigation pending.
        onNavigationConsumed.invoke()
    }
}
