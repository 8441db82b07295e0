package unnamed

/** A contact's name with one of its email addresses. */
data class ContactEmail(val displayName: String, val email: String)
