/*
 * Inserts mapped contacts as new RawContacts. Groups for the contacts are ensured first, then the
 * batches from buildBatches are applied one after another. The first chunk that throws ends the
 * call with that exception as the failure.
 */
package org.zenvira.kashcal.sync.contacts

import android.content.OperationApplicationException
import android.os.RemoteException
import android.provider.ContactsContract
import android.util.Log

/**
 * Insert [contacts] as new RawContacts, applying the built operations chunk by chunk. Groups for
 * the contacts' categories are ensured first.
 */
internal suspend fun AndroidContactsProviderRepository.insertContacts(
    accountName: String,
    contacts: List<MappedContactWrite>,
): Result<Unit> {
    if (contacts.isEmpty()) return Result.success(Unit)

    // Ensure groups exist BEFORE building ops.
    ensureGroups(accountName, contacts)

    // Each chunk is a separate applyBatch, so chunks applied before a failure stay written and
    // later chunks are never tried.
    for (batch in buildBatches(accountName, contacts)) {
        try {
            contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(batch))
        } catch (e: SecurityException) {
            Log.w("ContactsProviderRepo", "WRITE_CONTACTS revoked mid-sync; contact insert chunk skipped", e)
            return Result.failure(e)
        } catch (e: OperationApplicationException) {
            Log.w("ContactsProviderRepo", "Contact insert chunk failed to apply", e)
            return Result.failure(e)
        } catch (e: RemoteException) {
            Log.w("ContactsProviderRepo", "Contacts Provider unavailable during insert chunk", e)
            return Result.failure(e)
        } catch (e: Exception) {
            Log.w("ContactsProviderRepo", "Contact insert chunk failed unexpectedly", e)
            return Result.failure(e)
        }
    }
    // Reached only when every chunk applied without throwing.
    return Result.success(Unit)
}
