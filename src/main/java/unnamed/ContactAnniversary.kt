package unnamed

/** A contact's date as the contacts provider keeps it: month and day, and the year when it is known. */
data class ContactDate(val month: Int, val day: Int, val year: Int?)

/** One contact's birthday or anniversary. */
data class ContactAnniversary(val lookupKey: String, val displayName: String, val date: ContactDate)
