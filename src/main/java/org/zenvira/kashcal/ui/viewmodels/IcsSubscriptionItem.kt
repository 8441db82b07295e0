package org.zenvira.kashcal.ui.viewmodels

/**
 * One ICS feed as the subscriptions screen lists it, copied from the stored IcsSubscription row.
 */
data class IcsSubscriptionItem(
    val id: Long,
    val url: String,
    val name: String,
    val color: Int,
    val enabled: Boolean,
    val lastSync: Long?,
    val calendarId: Long?,
    val lastError: String?,
    val syncIntervalHours: Int
)
