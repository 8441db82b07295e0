package org.zenvira.kashcal.domain.whatsnew

/**
 * The animated art a What's New page shows above its text, one per feature.
 */
enum class WhatsNewHero {
    DATE_ICON,
    RECENT_CHANGES,
    CHANGE_NOTIFICATIONS,
    OFFLINE_CALENDARS,
    CALENDAR_BACKUP,
    PRINT_WEEK,
}
