package unnamed

/** The event form's names as the `unnamed` files write them: the app's classes of other packages. */
typealias CalendarIntentData = org.zenvira.kashcal.util.CalendarIntentData

/** A device calendar's attendee row as the provider repository's attendee reads name it. */
typealias EventAttendee = DeviceAttendee

/** Guests may be picked from the contacts: granted, to be asked again with a reason, or denied. */
enum class ContactsPermissionState { Granted, Rationale, Denied }

/** The app calendar new events go to by default; null when the default is a device calendar. */
val org.zenvira.kashcal.data.preferences.DefaultCalendar.calendarId: Long?
    get() = (this as? org.zenvira.kashcal.data.preferences.DefaultCalendar.Room)?.calendarId
