package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Pointer event loop for [FingerDownPointerHandler].
 * Tracks whether any finger is pressed and clears the text-field gesture flag when a new press begins.
 */
internal class FingerDownCollector(
    private val isFingerDown: MutableState<Boolean>,
    private val gestureStartedInTextField: MutableState<Boolean>,
) {
    suspend fun AwaitPointerEventScope.trackFingerDown() {
        while (true) {
            // The Initial pass sees each event before child elements such as text fields consume
            // it, so every press is observed.
            val event = awaitPointerEvent(pass = PointerEventPass.Initial)
            val hasPress = event.changes.any { it.pressed }
            // Only the transition from no finger to a finger counts as a new gesture, so the flag
            // stays set until the next fresh press.
            if (hasPress && !isFingerDown.value) {
                gestureStartedInTextField.value = false
            }
            isFingerDown.value = hasPress
        }
    }
}
