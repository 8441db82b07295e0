package org.zenvira.kashcal.ui.viewmodels

/**
 * Day detail state.
 *
 * @property dayCode The code of the day whose events are shown.
 * @property dateMs The epoch millis for the header.
 * @property canGoBack Whether the previous day can be shown.
 * @property canGoForward Whether the next day can be shown.
 */
data class DayDetailState(
    val dayCode: Int,
    val dateMs: Long,
    val events: DayEvents,
    val canGoBack: Boolean,
    val canGoForward: Boolean
)
