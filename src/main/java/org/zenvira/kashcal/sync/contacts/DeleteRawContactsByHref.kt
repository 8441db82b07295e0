package org.zenvira.kashcal.sync.contacts

import android.provider.ContactsContract
import android.util.Log

/**
 * Delete RawContacts whose `sourceid` matches any of [hrefs], restricted to this login's account
 * scope so another login's contact is never touched.
 */
internal suspend fun AndroidContactsProviderRepository.deleteByHrefs(
    hrefs: Collection<String>,
    accountName: String,
): Result<Unit> {
    // No hrefs means no provider call at all.
    if (hrefs.isEmpty()) return Result.success(Unit)
    return try {
        var totalDeleted = 0
        val base = syncAdapterUri(ContactsContract.RawContacts.CONTENT_URI, accountName)
        // Batch to stay under SQLite's variable limit; each chunk re-qualifies to this account.
        for (batch in hrefs.chunked(400)) {
            val placeholders = batch.joinToString(",") { "?" }
            val selection = "${accountScopeSelection()} AND sourceid IN ($placeholders)"
            // Account-scope args come first to match the order of placeholders in the selection.
            val args = accountScopeArgs(accountName) + batch.toTypedArray()
            // Deletes are summed only for the log line.
            totalDeleted += contentResolver.delete(base, selection, args)
        }
        Log.i("ContactsProviderRepo", "Deleted $totalDeleted RawContacts by href for this login")
        Result.success(Unit)
    } catch (e: SecurityException) {
        Log.w("ContactsProviderRepo", "WRITE_CONTACTS revoked; deleteByHrefs skipped", e)
        Result.failure(e)
    } catch (e: Exception) {
        Log.w("ContactsProviderRepo", "deleteByHrefs failed", e)
        Result.failure(e)
    }
}
