package unnamed

import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel

/**
 * Resets the local network banner and updates the local network permission state in the ViewModel.
 */
class LocalNetworkPermissionUpdater(
    private val viewModel: AccountSettingsViewModel,
    private val resolveLanPermissionState: NullaryFunction,
    private val localNetworkBannerDismissed: MutableState<Boolean>
) {
    suspend fun run() {
        // Reset banner dismissed state
        localNetworkBannerDismissed.value = false
        // Unchecked cast: a result of another type throws here, after the banner flag is reset but
        // before the update.
        val state = resolveLanPermissionState() as LanPermissionState
        viewModel.updateLocalNetworkPermissionState(state)
    }
}
