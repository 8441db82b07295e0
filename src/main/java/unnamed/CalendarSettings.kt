package unnamed

import android.provider.ContactsContract.CommonDataKinds.Event as ContactEvent

/**
 * The two kinds of contact dates the app shows as yearly events, each in its own calendar under
 * its own contacts account: the contact event type read, the log tag, the uid suffix and the
 * import id of their events.
 */
enum class CalendarSettings(
    private val eventType: Int,
    private val tag: String,
    private val accountMail: String,
    val calendarName: String,
) {
    BIRTHDAYS(ContactEvent.TYPE_BIRTHDAY, "ContactBirthdays", "birthdays@contacts.local", "Birthdays"),
    ANNIVERSARIES(ContactEvent.TYPE_ANNIVERSARY, "ContactAnniversaries", "anniversaries@contacts.local", "Anniversaries");

    fun contactEventType(): Int = eventType

    fun logTag(): String = tag

    fun uidSuffix(): String = "@${name.lowercase()}.contacts.kashcal"

    /** Stable per contact and date, so a re-sync finds the event it made before. */
    fun buildImportId(month: Int, day: Int, lookupKey: String): String = "contact-${name.lowercase()}:$lookupKey:$month-$day"

    /** The email of the contacts account that holds the calendar. */
    fun email(): String = accountMail

    fun accountEmail(): String = email()
}
