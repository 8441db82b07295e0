/*
 * Holds the discovery pipeline as top-level functions. discoverEventCalendars walks principal,
 * home set and calendar list and returns CalendarsFound without storing anything; a caller passes
 * those fields on to createDiscoveredAccount to persist them. asDiscoveryError keeps an auth
 * failure apart as AuthError and carries the error kind for the rest. parseCalendarColor gives the
 * ARGB int the stored calendar rows use.
 */
package org.zenvira.kashcal.sync.discovery

import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CalendarRepository
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.client.CalDavCalendar
import org.zenvira.kashcal.sync.client.CalDavClient
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.quirks.CalDavQuirks

/*
 * The discovery steps the CalDAV and iCloud discovery services share: principal (RFC 6764
 * well-known first, then the URL itself), calendar home set, event calendars; then the account,
 * its credentials and its calendars stored.
 */

/** Calendar colour when the server gives none (or one that cannot be read). */
internal const val DEFAULT_CALENDAR_COLOR = 0xFF2196F3.toInt()

internal suspend fun CalDavClient.discoverEventCalendars(serverUrl: String, quirks: CalDavQuirks): DiscoveryResult {
    // An auth error from well-known stops at once. Any other well-known error, or a success with
    // no principal, falls back to asking the URL itself, whose errors are final.
    val principal = when (val wellKnown = discoverWellKnown(serverUrl)) {
        is CalDavResult.Success -> wellKnown.data.principalUrl
        is CalDavResult.Error -> if (wellKnown.kind == CalDavResult.ErrorKind.AUTH) return wellKnown.asDiscoveryError() else null
    } ?: when (val direct = discoverPrincipal(serverUrl)) {
        is CalDavResult.Success -> direct.data.principalUrl
        is CalDavResult.Error -> return direct.asDiscoveryError()
    } ?: return DiscoveryResult.Error("No CalDAV principal found at this server URL")
    // A principal with no calendar home set ends discovery with an Error.
    val home = when (val r = discoverCalendarHome(principal)) {
        is CalDavResult.Success -> r.data.calendarHomeUrl
        is CalDavResult.Error -> return r.asDiscoveryError()
    } ?: return DiscoveryResult.Error("No calendar home found on the server")
    // Keeps calendars the quirks do not skip that either list no components or list VEVENT. A
    // calendar listing only VTODO is dropped.
    val calendars = when (val r = listCalendars(home)) {
        is CalDavResult.Success -> r.data
        is CalDavResult.Error -> return r.asDiscoveryError()
    }.filter { calendar ->
        !quirks.shouldSkipCalendar(calendar.href, calendar.displayName) &&
            (calendar.supportedComponents.isEmpty() || "VEVENT" in calendar.supportedComponents)
    }
    // serverUrl is returned as passed in, not as any URL the lookups reached.
    return DiscoveryResult.CalendarsFound(serverUrl, principal, home, calendars)
}

/**
 * AUTH becomes AuthError; every other kind is kept as the Error's reason.
 */
internal fun CalDavResult.Error.asDiscoveryError(): DiscoveryResult =
    if (kind == CalDavResult.ErrorKind.AUTH) DiscoveryResult.AuthError(message) else DiscoveryResult.Error(message, kind)

/** Stores the account, its credentials and [calendars] (the first one the default). */
internal suspend fun createDiscoveredAccount(
    accountRepository: AccountRepository,
    calendarRepository: CalendarRepository,
    provider: AccountProvider,
    credentials: Credentials,
    displayName: String?,
    principalUrl: String,
    calendarHomeUrl: String,
    calendars: List<CalDavCalendar>,
): DiscoveryResult {
    // The login username is stored as the account's e-mail.
    val account = Account(
        provider = provider, email = credentials.username, displayName = displayName,
        principalUrl = principalUrl, homeSetUrl = calendarHomeUrl,
    )
    // Only IllegalStateException becomes an Error result; other exceptions from createAccount
    // propagate.
    val accountId = try {
        accountRepository.createAccount(account, credentials)
    } catch (e: IllegalStateException) {
        return DiscoveryResult.Error(e.message ?: "Account could not be saved")
    }
    // List position decides both sortOrder and the default (index 0). ctag starts null, and each
    // row takes the id createCalendar returns.
    val stored = calendars.mapIndexed { index, calendar ->
        val row = Calendar(
            accountId = accountId, caldavUrl = calendar.collectionUrl, displayName = calendar.displayName,
            color = parseCalendarColor(calendar.color), ctag = null, isDefault = index == 0,
            isReadOnly = calendar.isReadOnly, sortOrder = index,
        )
        row.copy(id = calendarRepository.createCalendar(row))
    }
    return DiscoveryResult.Success(account.copy(id = accountId), stored)
}

/** "#RRGGBB" or "#RRGGBBAA" (CalendarServer's form) as ARGB; anything else gives the default. */
internal fun parseCalendarColor(raw: String?): Int {
    // A null colour gives the default; the leading '#' is optional.
    val hex = raw?.trim()?.removePrefix("#") ?: return DEFAULT_CALENDAR_COLOR
    // Text that is not hex, such as "blue", gives the default.
    val value = hex.toLongOrNull(16) ?: return DEFAULT_CALENDAR_COLOR
    return when (hex.length) {
        // "#2196F3" gets full alpha: 0xFF2196F3.
        6 -> (0xFF000000L or value).toInt()
        // Alpha moves from the end to the top: "#2196F380" has alpha 0x80 and RGB 0x2196F3, giving
        // 0x802196F3. Other lengths, such as "#FFF", give the default.
        8 -> ((value and 0xFF) shl 24 or (value ushr 8)).toInt()
        else -> DEFAULT_CALENDAR_COLOR
    }
}
