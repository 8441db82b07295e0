/*
 * Clears the first-composition flag once no month navigation is pending. While one is pending, the
 * flag is left untouched.
 */
package unnamed

import androidx.compose.runtime.MutableState
import org.zenvira.kashcal.ui.viewmodels.HomeUiState

class PendingNavigationResetEffect(
    private val uiState: HomeUiState,
    private val isFirstComposition: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (uiState.pendingNavigateToMonth == null) {
            isFirstComposition.value = false
        }
    }
}
