package org.zenvira.kashcal.ui.components.pickers

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Pause-or-dispose result of the inline date picker's lifecycle effect;
 * there is nothing to undo.
 */
class DateTimePickerInlineDatePickerOnPauseOrDispose(
    val owner: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs on both pause and dispose; it is empty, so both leave state as it was.
     */
    override fun runPauseOrOnDisposeEffect() {
    }
}
