package unnamed

/** The event form's names as the `unnamed` files write them: the app's classes of other packages. */
typealias CalendarIntentData = org.zenvira.kashcal.util.CalendarIntentData
