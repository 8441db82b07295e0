/*
 * Runs the share-availability view model's refresh when the coroutine block is invoked.
 */
package unnamed

import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel

class RefreshLambda(
    private val viewModel: ShareAvailabilityViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        viewModel.refresh()
    }
}
