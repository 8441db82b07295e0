package org.zenvira.kashcal.sync.provider.caldav

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CalendarRepository
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.client.CalDavCalendar
import org.zenvira.kashcal.sync.client.CalDavClientFactory
import org.zenvira.kashcal.sync.discovery.DiscoveryResult
import org.zenvira.kashcal.sync.discovery.createDiscoveredAccount
import org.zenvira.kashcal.sync.discovery.discoverEventCalendars
import org.zenvira.kashcal.sync.discovery.parseCalendarColor
import org.zenvira.kashcal.sync.quirks.DefaultQuirks

/**
 * Adds a generic CalDAV account: finds the calendars at a server URL with the login, then
 * creates the account with the calendars chosen.
 */
@Singleton
class CalDavAccountDiscoveryService @Inject constructor(
    private val calDavClientFactory: CalDavClientFactory,
    private val accountRepository: AccountRepository,
    private val calendarRepository: CalendarRepository
) {
    /**
     * [serverUrl] without a scheme is taken as https. [trustInsecure] is the form's choice for
     * servers with a self-signed certificate; the client's transport guard decides what it allows.
     */
    suspend fun discoverCalendars(serverUrl: String, username: String, password: String, trustInsecure: Boolean = false): DiscoveryResult {
        val url = normalizeServerUrl(serverUrl)
        val quirks = DefaultQuirks(url)
        return calDavClientFactory.createClient(Credentials(username, password), quirks).discoverEventCalendars(url, quirks)
    }

    suspend fun createAccountWithSelectedCalendars(
        serverUrl: String,
        username: String,
        password: String,
        trustInsecure: Boolean,
        principalUrl: String,
        calendarHomeUrl: String,
        selectedCalendars: List<CalDavCalendar>,
        displayName: String?,
        excludeAccountId: Long? = null,
    ): DiscoveryResult {
        if (displayName != null && !isDisplayNameAvailable(displayName, excludeAccountId)) {
            return DiscoveryResult.Error("An account named $displayName already exists")
        }
        // Signing in again ([excludeAccountId] is the account the form edits): the account takes the new
        // login and name, and keeps its calendars and events.
        val existing = excludeAccountId?.let { accountRepository.getAccountById(it) }
        if (existing != null) {
            if (!accountRepository.saveCredentials(existing.id, Credentials(username, password))) {
                return DiscoveryResult.Error("Credentials could not be stored")
            }
            if (displayName != null && displayName != existing.displayName) accountRepository.renameAccount(existing.id, displayName)
            return DiscoveryResult.Success(existing, calendarRepository.getCalendarsForAccountOnce(existing.id))
        }
        return createDiscoveredAccount(
            accountRepository, calendarRepository, AccountProvider.CALDAV, Credentials(username, password),
            displayName, principalUrl, calendarHomeUrl, selectedCalendars,
        )
    }

    /**
     * Adds the event calendars the server now has that [accountId] does not hold yet (found through
     * its principal with its stored credentials), after the account's own. How many were added, or
     * null when the account, its credentials or the server's list cannot be had.
     */
    suspend fun discoverNewCalendars(accountId: Long): Int? {
        val account = accountRepository.getAccountById(accountId) ?: return null
        val credentials = accountRepository.getCredentials(accountId) ?: return null
        val principalUrl = account.principalUrl ?: return null
        val found = discoverCalendars(principalUrl, credentials.username, credentials.password)
            as? DiscoveryResult.CalendarsFound ?: return null
        val known = calendarRepository.getCalendarsForAccountOnce(accountId)
        val knownUrls = known.map { it.caldavUrl }.toSet()
        val added = found.calendars.filter { it.collectionUrl !in knownUrls }
        added.forEachIndexed { index, calendar ->
            calendarRepository.createCalendar(
                Calendar(
                    accountId = accountId, caldavUrl = calendar.collectionUrl, displayName = calendar.displayName,
                    color = parseCalendarColor(calendar.color), isReadOnly = calendar.isReadOnly,
                    sortOrder = known.size + index,
                )
            )
        }
        return added.size
    }

    suspend fun isDisplayNameAvailable(displayName: String, excludeAccountId: Long?): Boolean =
        !accountRepository.isDisplayNameTaken(displayName, excludeAccountId)

    suspend fun removeAccount(accountId: Long) = accountRepository.deleteAccount(accountId)

    companion object {
        fun normalizeServerUrl(input: String): String {
            val trimmed = input.trim().trimEnd('/')
            return if (trimmed.contains("://")) trimmed else "https://$trimmed"
        }
    }
}
