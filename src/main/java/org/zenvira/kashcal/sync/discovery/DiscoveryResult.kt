package org.zenvira.kashcal.sync.discovery

import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.sync.client.CalDavCalendar
import org.zenvira.kashcal.sync.client.model.CalDavResult

/**
 * Outcome of an account discovery.
 */
sealed class DiscoveryResult {
    /** The account was created with [calendars]. */
    data class Success(val account: Account, val calendars: List<Calendar>) : DiscoveryResult()

    /** The server answered: its resolved URL, principal, home set and event calendars. */
    data class CalendarsFound(
        val serverUrl: String,
        val principalUrl: String,
        val calendarHomeUrl: String,
        val calendars: List<CalDavCalendar>
    ) : DiscoveryResult()

    data class AuthError(val message: String) : DiscoveryResult()

    /** [reason] is the kind of the request failure behind it, null for other failures. */
    data class Error(val message: String, val reason: CalDavResult.ErrorKind? = null) : DiscoveryResult()
}
