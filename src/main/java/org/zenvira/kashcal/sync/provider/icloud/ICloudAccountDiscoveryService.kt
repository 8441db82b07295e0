/*
 * Signs in to iCloud by running the shared calendar discovery with the iCloud quirks. Only after
 * calendars are found is any earlier account under the same Apple ID deleted. The new account is
 * then stored through createDiscoveredAccount. Any other discovery result is returned unchanged
 * and leaves stored accounts alone.
 */
package org.zenvira.kashcal.sync.provider.icloud

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CalendarRepository
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.client.CalDavClientFactory
import org.zenvira.kashcal.sync.discovery.AccountDiscoveryService
import org.zenvira.kashcal.sync.discovery.DiscoveryResult
import org.zenvira.kashcal.sync.discovery.createDiscoveredAccount
import org.zenvira.kashcal.sync.discovery.discoverEventCalendars

/**
 * iCloud sign-in: discovery at iCloud's CalDAV server with the Apple ID and app-specific password,
 * then the account with every event calendar found. Signing in again with the same Apple ID
 * replaces the earlier account.
 */
@Singleton
class ICloudAccountDiscoveryService @Inject constructor(
    private val clientFactory: CalDavClientFactory,
    private val credentialProvider: ICloudCredentialProvider,
    private val icloudQuirks: ICloudQuirks,
    private val accountRepository: AccountRepository,
    private val calendarRepository: CalendarRepository
) : AccountDiscoveryService {

    override suspend fun discoverAndCreateAccount(username: String, password: String): DiscoveryResult {
        val credentials = Credentials(username, password)
        // Discovery starts at the quirks' base URL, which the host system property can redirect
        // from caldav.icloud.com.
        val result = clientFactory.createClient(credentials, icloudQuirks).discoverEventCalendars(icloudQuirks.baseUrl, icloudQuirks)
        // Errors return here, before anything is deleted, so a failed sign-in keeps the old
        // account.
        val found = result as? DiscoveryResult.CalendarsFound ?: return result
        // The lookup matches the Apple ID exactly as typed; deleting first leaves only the new
        // account under that ID.
        accountRepository.getAccountByProviderAndEmail(AccountProvider.APPLE, username)?.let {
            accountRepository.deleteAccount(it.id)
        }
        // No display name is passed, and every found calendar is kept, with no choice given as in
        // the CalDAV flow.
        return createDiscoveredAccount(
            accountRepository, calendarRepository, AccountProvider.APPLE, credentials,
            null, found.principalUrl, found.calendarHomeUrl, found.calendars,
        )
    }
}
