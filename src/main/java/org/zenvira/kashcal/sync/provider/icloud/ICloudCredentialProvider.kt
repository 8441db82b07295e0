/*
 * Gives an account's stored Apple ID and app-specific password, but only when that account's
 * provider is APPLE; unknown ids and other providers give null.
 */
package org.zenvira.kashcal.sync.provider.icloud

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.credential.CredentialManager
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.provider.CredentialProvider

/**
 * Credentials of iCloud accounts (Apple ID and app-specific password).
 */
@Singleton
class ICloudCredentialProvider @Inject constructor(
    private val credentialManager: CredentialManager,
    private val accountRepository: AccountRepository
) : CredentialProvider {

    override suspend fun getCredentials(accountId: Long): Credentials? {
        val account = accountRepository.getAccountById(accountId) ?: return null
        // Keeps a CalDAV account's login from being handed out as iCloud credentials when a caller
        // passes that account's id.
        if (account.provider != AccountProvider.APPLE) return null
        return credentialManager.getCredentials(accountId)
    }
}
