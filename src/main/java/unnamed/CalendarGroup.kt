package unnamed

/** The event form's name for a group of calendars under one account: the drawer's [AccountModel]. */
typealias CalendarGroup = AccountModel
