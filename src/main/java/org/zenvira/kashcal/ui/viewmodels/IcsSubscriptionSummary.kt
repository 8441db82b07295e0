package org.zenvira.kashcal.ui.viewmodels

/**
 * One ICS feed with its calendar's visibility and event count, for the account settings screen.
 */
data class IcsSubscriptionSummary(
    val id: Long,
    val name: String,
    val url: String,
    val color: Int,
    val visible: Boolean,
    val eventCount: Int,
    val lastRefreshAt: Long?,
    val lastError: String?,
    val isEnabled: Boolean
)
