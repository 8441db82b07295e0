package org.zenvira.kashcal.data.credential

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.data.db.dao.AccountsDao
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.auth.Credentials

/**
 * Moves the passwords of the older per-provider stores (one private preferences file for iCloud
 * accounts, one for CalDAV accounts, each keyed by the account row's `credential_key`) into the one
 * [CredentialManager], keyed by account id, once; the settings remember that it ran.
 */
@Singleton
class CredentialMigration @Inject constructor(
    @ApplicationContext private val context: Context,
    private val accountsDao: AccountsDao,
    private val credentialManager: CredentialManager,
    private val dataStore: KashCalDataStore
) {

    sealed class MigrationResult {
        object Success : MigrationResult()
        object AlreadyMigrated : MigrationResult()
        object NoCredentialsToMigrate : MigrationResult()
        data class PartialSuccess(val icloudSuccess: Boolean, val caldavSuccess: Boolean) : MigrationResult()
        data class Failed(val error: String) : MigrationResult()
    }

    /**
     * Runs the move unless it ran before. The flag is set only when every account's credentials
     * moved, so a partial move is tried again at the next start.
     */
    suspend fun migrateIfNeeded(): MigrationResult {
        if (dataStore.getCredentialsMigrated()) return MigrationResult.AlreadyMigrated
        return try {
            val icloud = migrate(AccountProvider.APPLE, ICLOUD_PREFS)
            val caldav = migrate(AccountProvider.CALDAV, CALDAV_PREFS)
            val result = when {
                icloud == null && caldav == null -> MigrationResult.NoCredentialsToMigrate
                icloud != false && caldav != false -> MigrationResult.Success
                else -> MigrationResult.PartialSuccess(icloud != false, caldav != false)
            }
            if (result !is MigrationResult.PartialSuccess) dataStore.setCredentialsMigrated(true)
            result
        } catch (e: Exception) {
            MigrationResult.Failed(e.message ?: e.javaClass.simpleName)
        }
    }

    /**
     * The [provider]'s accounts whose credentials stand in the older file [prefsName], moved:
     * null when there were none, else whether all moved. A moved entry leaves the older file.
     */
    private suspend fun migrate(provider: AccountProvider, prefsName: String): Boolean? {
        val old = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val accounts = accountsDao.getByProvider(provider).filter { account ->
            account.credentialKey?.let { old.contains(usernameKey(it)) } == true
        }
        if (accounts.isEmpty()) return null
        var allMoved = true
        for (account in accounts) {
            val key = account.credentialKey!!
            val username = old.getString(usernameKey(key), null)
            val password = old.getString(passwordKey(key), null)
            if (username == null || password == null ||
                !credentialManager.saveCredentials(account.id, Credentials(username, password))
            ) {
                allMoved = false
                continue
            }
            withContext(Dispatchers.IO) {
                old.edit().remove(usernameKey(key)).remove(passwordKey(key)).commit()
            }
        }
        return allMoved
    }

    companion object {
        const val ICLOUD_PREFS = "icloud_credentials"
        const val CALDAV_PREFS = "caldav_credentials"

        fun usernameKey(credentialKey: String) = "${credentialKey}_username"

        fun passwordKey(credentialKey: String) = "${credentialKey}_password"
    }
}
