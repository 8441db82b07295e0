package org.zenvira.kashcal.ui.viewmodels

/**
 * Navigation routes that onboarding can deep-link to.
 */
enum class OnboardingRoute {
    /** iCloud sign-in screen */
    ICLOUD,
    /** CalDAV account setup screen */
    CALDAV,
    /** Device calendars import screen */
    DEVICE_CALENDARS
}
