package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.ui.viewmodels.ViewMode

/**
 * Zero-argument click handler remembered by ViewOptionItemContent; select passes the captured
 * option's mode to onViewSelect.
 */
internal class ViewOptionSelectAction(
    private val onViewSelect: (ViewMode) -> Unit,
    private val option: ViewOption
) : Function0<Unit> {
    override fun invoke() {
        select()
    }

    fun select() {
        onViewSelect(option.mode)
    }
}
