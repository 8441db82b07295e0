package org.zenvira.kashcal.data.credential

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.sync.auth.Credentials

/**
 * One credential store for every account kind (iCloud and CalDAV alike), keyed by account id.
 * The values live in the app's private preferences file
 * [PREFS_NAME].
 */
@Singleton
class UnifiedCredentialManager @Inject constructor(
    @ApplicationContext private val context: Context
) : CredentialManager {

    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    override suspend fun saveCredentials(accountId: Long, credentials: Credentials): Boolean =
        withContext(Dispatchers.IO) {
            prefs.edit()
                .putString(usernameKey(accountId), credentials.username)
                .putString(passwordKey(accountId), credentials.password)
                .commit()
        }

    /** Null unless both the username and the password are stored. */
    override suspend fun getCredentials(accountId: Long): Credentials? = withContext(Dispatchers.IO) {
        val username = prefs.getString(usernameKey(accountId), null)
        val password = prefs.getString(passwordKey(accountId), null)
        if (username == null || password == null) null else Credentials(username, password)
    }

    override suspend fun deleteCredentials(accountId: Long) {
        withContext(Dispatchers.IO) {
            prefs.edit().remove(usernameKey(accountId)).remove(passwordKey(accountId)).commit()
        }
    }

    companion object {
        const val PREFS_NAME = "kashcal_credentials"

        fun usernameKey(accountId: Long) = "account_${accountId}_username"

        fun passwordKey(accountId: Long) = "account_${accountId}_password"
    }
}
