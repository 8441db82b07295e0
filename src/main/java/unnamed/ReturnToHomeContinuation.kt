/*
 * Logs and calls onFinish only when the SettingsUiState held by uiState asks to return home.
 */
package unnamed

import android.util.Log

private fun returnToHomeContinuation(onFinish: ActionFunction, uiState: ValueProvider<*>) {
    if ((uiState.value as SettingsUiState).shouldReturnHome) {
        Log.d("SettingsRoute", "Returning to HomeScreen")

        onFinish()
    }
}
