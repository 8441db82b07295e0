/*
 * Hooks into nested scrolling so that a scroll passing the shouldDismissKeyboardOnScroll check
 * clears focus and hides the software keyboard, while every scroll delta goes on to the scrollable
 * untouched. The two MutableState flags are only read here, so whoever owns them must keep them
 * current for each gesture.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Nested scroll connection that clears focus and hides the keyboard when
 * [shouldDismissKeyboardOnScroll] allows it. It never consumes any scroll.
 */
internal class DismissKeyboardOnUserScrollConnection(
    private val isFingerDown: MutableState<Boolean>,
    private val gestureStartedInTextField: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : NestedScrollConnection {
    override fun onPreScroll(
        available: androidx.compose.ui.geometry.Offset,
        source: NestedScrollSource
    ): androidx.compose.ui.geometry.Offset {
        // Both flags are read at every pre-scroll, so the decision follows their values as they
        // change during a gesture.
        if (shouldDismissKeyboardOnScroll(source, isFingerDown.value, gestureStartedInTextField.value)) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
        // Returning zero consumes nothing, so the scrollable still receives the whole available
        // delta.
        return androidx.compose.ui.geometry.Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = Offset.Zero
}
