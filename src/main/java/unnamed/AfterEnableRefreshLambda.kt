package unnamed

import kotlinx.coroutines.CoroutineScope
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager

/**
 * Lambda for refreshing after calendar enablement.
 *
 * Performs a refresh and then calls the device calendar change watcher.
 *
 * @property manager The CalendarProviderManager to refresh.
 */
internal class AfterEnableRefreshLambda(
    private val manager: CalendarProviderManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The watcher starts only after the refresh returns, and never if the refresh throws.
        manager.refreshAfter("after enabling")
        manager.changeWatcher.start(false)
    }
}
