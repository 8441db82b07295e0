package org.zenvira.kashcal.sync.provider

import org.zenvira.kashcal.sync.auth.Credentials

/**
 * The credentials of one provider's accounts, as [ProviderRegistry.getCredentialProvider] hands
 * them out (ServerCalendarFeeds, the sync worker).
 */
interface CredentialProvider {
    /** Null when the account is unknown or has no stored credentials. */
    suspend fun getCredentials(accountId: Long): Credentials?
}
