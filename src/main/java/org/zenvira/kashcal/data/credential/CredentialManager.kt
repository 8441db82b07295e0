package org.zenvira.kashcal.data.credential

import org.zenvira.kashcal.sync.auth.Credentials

/**
 * Where account passwords are kept, apart from the database (an account row holds only its
 * `credential_key`). The account repository and the per-provider credential providers.
 */
interface CredentialManager {
    suspend fun saveCredentials(accountId: Long, credentials: Credentials): Boolean

    suspend fun getCredentials(accountId: Long): Credentials?

    suspend fun deleteCredentials(accountId: Long)
}
