/*
 * Runs the application's credential migration on each call and logs every MigrationResult case at
 * a matching level. Nothing is returned, and any Exception thrown by the migration is logged
 * rather than rethrown.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import org.zenvira.kashcal.KashCalApplication
import org.zenvira.kashcal.data.credential.CredentialMigration
import org.zenvira.kashcal.data.credential.CredentialMigration.MigrationResult

/** Runs the credential migration and logs its outcome. */
class CredentialMigrationRunner(private val application: KashCalApplication) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = this@CredentialMigrationRunner.application.credentialMigration.migrateIfNeeded()
            // The when covers five result cases. PartialSuccess logs which of iCloud and CalDAV
            // succeeded.
            when (result) {
                is MigrationResult.Success -> Log.i("KashCalApplication", "Credential migration completed")
                is MigrationResult.AlreadyMigrated -> Log.d("KashCalApplication", "Credentials already migrated")
                is MigrationResult.NoCredentialsToMigrate -> Log.d("KashCalApplication", "No credentials to migrate (fresh install)")
                is MigrationResult.PartialSuccess -> Log.w("KashCalApplication", "Partial credential migration: iCloud=${result.icloudSuccess}, CalDAV=${result.caldavSuccess}")
                is MigrationResult.Failed -> Log.e("KashCalApplication", "Credential migration failed: ${result.error}")
            }
        } catch (e: Exception) {
            // Catching Exception also catches coroutine cancellation, so a cancelled migration is
            // logged here and not rethrown.
            Log.e("KashCalApplication", "Credential migration error: ${e.message}", e)
        }
    }
}
