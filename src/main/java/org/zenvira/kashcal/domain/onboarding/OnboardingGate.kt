package org.zenvira.kashcal.domain.onboarding

/**
 * Onboarding is shown only when it was never completed, no account or device
 * calendar is set up, and there are no events yet. Checks stop at the first hit.
 */
suspend fun shouldShowOnboarding(
    isCompleted: suspend () -> Boolean,
    hasSignedInSyncAccount: suspend () -> Boolean,
    hasFeedOrBirthdaysAccount: suspend () -> Boolean,
    deviceCalendarsEnabled: suspend () -> Boolean,
    eventCount: suspend () -> Int
): Boolean {
    // Each lambda runs only if every earlier one returned false, so eventCount may never be
    // called.
    if (isCompleted()) return false
    if (hasSignedInSyncAccount()) return false
    if (hasFeedOrBirthdaysAccount()) return false
    if (deviceCalendarsEnabled()) return false
    return eventCount() == 0
}
