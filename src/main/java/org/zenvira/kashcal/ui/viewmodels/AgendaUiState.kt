package org.zenvira.kashcal.ui.viewmodels

import unnamed.AgendaItems

/**
 * The agenda list's state: the window's events ([events], in start order) and whether they are
 * still loading.
 */
data class AgendaUiState(val events: AgendaItems, val isLoading: Boolean) {
    companion object {
        @JvmField val EMPTY = AgendaUiState(emptyList(), false)
        @JvmField val LOADING = AgendaUiState(emptyList(), true)
    }
}
