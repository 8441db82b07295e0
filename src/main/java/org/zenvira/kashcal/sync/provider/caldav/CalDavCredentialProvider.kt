/*
 * Hands out a stored login only for accounts whose provider is CalDAV; an unknown id or another
 * provider's account yields null.
 */
package org.zenvira.kashcal.sync.provider.caldav

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.credential.CredentialManager
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.provider.CredentialProvider

/**
 * Credentials of generic CalDAV accounts.
 */
@Singleton
class CalDavCredentialProvider @Inject constructor(
    private val credentialManager: CredentialManager,
    private val accountRepository: AccountRepository
) : CredentialProvider {

    /** Only a CalDAV account's credentials are handed out here. */
    override suspend fun getCredentials(accountId: Long): Credentials? {
        val account = accountRepository.getAccountById(accountId) ?: return null
        // ICloudCredentialProvider makes the same check for APPLE, and ProviderRegistry picks
        // which of the two is asked.
        if (account.provider != AccountProvider.CALDAV) return null
        return credentialManager.getCredentials(accountId)
    }
}
