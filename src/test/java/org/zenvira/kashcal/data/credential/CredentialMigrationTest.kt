/*
 * Runs CredentialMigration over two accounts whose credentials sit in the older SharedPreferences
 * files, one complete and one missing its password, then runs it again after filling the gap. Each
 * account's credentialKey prefixes its preference keys, and UnifiedCredentialManager is read back
 * by account id to see what moved. Three calls in a row are expected to return PartialSuccess,
 * then Success, then AlreadyMigrated.
 */
package org.zenvira.kashcal.data.credential

import android.app.Application
import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.credential.CredentialMigration.MigrationResult
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.auth.Credentials

/** The older per-provider password stores move into the one credential store, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CredentialMigrationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    /**
     * Opens one of the older private preference files by name.
     */
    private fun old(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun movesEachAccountsPasswordAndRetriesAnIncompleteOneAtTheNextStart() = runBlocking {
        // The migrated flag is cleared so the first call does the work.
        val dataStore = KashCalDataStore(app).apply { setCredentialsMigrated(false) }
        val icloud = db.accountsDao().insert(Account(provider = AccountProvider.APPLE, email = "a@icloud.com", credentialKey = "k1"))
        val caldav = db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "b@x.org", credentialKey = "k2"))
        // Keys take the account's credentialKey as prefix; commit() writes before the migration
        // reads them.
        old(CredentialMigration.ICLOUD_PREFS).edit().putString("k1_username", "a@icloud.com").putString("k1_password", "pw1").commit()
        // The CalDAV account has a username but no password, so its move cannot complete.
        old(CredentialMigration.CALDAV_PREFS).edit().putString("k2_username", "b").commit()
        val store = UnifiedCredentialManager(app)
        val migration = CredentialMigration(app, db.accountsDao(), store, dataStore)

        // The Apple account moves and the CalDAV account does not.
        assertEquals(MigrationResult.PartialSuccess(icloudSuccess = true, caldavSuccess = false), migration.migrateIfNeeded())
        assertEquals(Credentials("a@icloud.com", "pw1"), store.getCredentials(icloud))
        // A moved password is removed from the older store.
        assertFalse(old(CredentialMigration.ICLOUD_PREFS).contains("k1_password"))

        // With the password now present, the next start retries the CalDAV account.
        old(CredentialMigration.CALDAV_PREFS).edit().putString("k2_password", "pw2").commit()
        assertEquals(MigrationResult.Success, migration.migrateIfNeeded())
        assertEquals(Credentials("b", "pw2"), store.getCredentials(caldav))
        // Once everything has moved, a further call reports AlreadyMigrated.
        assertEquals(MigrationResult.AlreadyMigrated, migration.migrateIfNeeded())
    }
}
