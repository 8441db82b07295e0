package org.zenvira.kashcal.sync.notification

/**
 * A tap on the update notification. [recentChangeId] is the change row to
 * open, or null when the notification covered several changes.
 */
data class ChangeTap(
    val recentChangeId: Long?
)
