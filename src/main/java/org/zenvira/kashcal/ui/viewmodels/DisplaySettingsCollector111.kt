/*
 * Each emitted map from string keys to integer values replaces the UI state's pinned color
 * overrides, converted to an immutable map.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DisplaySettingsCollector111(
    private val model: HomeViewModel,
) : FlowCollector<Map<String, Int>> {
    override suspend fun emit(value: Map<String, Int>) {
        model._uiState.update { it.copy(pinnedColorOverrides = value.toImmutableMap()) }
    }
}
