package unnamed

/** The event form's names as the `unnamed` files write them: the app's classes of other packages. */
typealias CalendarIntentData = org.zenvira.kashcal.util.CalendarIntentData

/** A device calendar's attendee row as the provider repository's attendee reads name it. */
typealias EventAttendee = DeviceAttendee
