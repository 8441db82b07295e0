package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.model.DisplayEvent

/** Raw week events plus a per-week provider error. */
data class RawWeekEvents(
    val events: List<DisplayEvent> = emptyList(),
    val error: String? = null
) { companion object { val EMPTY = RawWeekEvents() } }
