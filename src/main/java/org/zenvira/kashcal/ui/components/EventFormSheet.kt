package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Auto-focus the title field once when the form opens in create mode.
 * Waits for the host sheet to settle before requesting focus.
 */
private fun AutoFocusTitle(
    isHostSheetSettled: kotlin.Boolean,
    isReadOnly: kotlin.Boolean,
    keyboardController: SoftwareKeyboardController?,
    state: MutableState<EventFormState>,
    didAutoFocusTitle: MutableState<kotlin.Boolean>,
    titleFocusRequester: FocusRequester
) {
    if (!state.value.isLoading && isHostSheetSettled && !didAutoFocusTitle.value) {
        // The flag is set before the create-mode checks, so focus is tried at most once; an edit
        // form or prefilled title never gets it later.
        didAutoFocusTitle.value = true
        if (!state.value.isEditMode && state.value.title.isBlank() && !isReadOnly && state.value.error == null) {
            // runCatching stops an unattached requester's exception from crashing the form.
            runCatching { titleFocusRequester.requestFocus() }
            keyboardController?.hide()
        }
    }
}
