package unnamed

import androidx.compose.runtime.withFrameMillis

internal suspend fun TextInputModifierNode.showKeyboard(inputMethodManager: InputMethodManagerWrapper) {
    // Wait for the next frame before listening for input requests
    withFrameMillis { }
    // A null request flow means nothing is collected and the function returns.
    inputRequests()?.collect(InputMethodCollector(inputMethodManager))
}
