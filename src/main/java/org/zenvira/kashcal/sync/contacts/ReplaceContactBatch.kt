package org.zenvira.kashcal.sync.contacts

import android.content.OperationApplicationException
import android.os.RemoteException
import android.provider.ContactsContract
import android.util.Log

/**
 * Replace fully rewritten contacts, splitting into in-place rewrites (contact exists at this href)
 * and fresh inserts (none).
 */
internal suspend fun AndroidContactsProviderRepository.replaceContacts(
    accountName: String,
    contacts: List<MappedContactWrite>,
): Result<Unit> {
    if (contacts.isEmpty()) return Result.success(Unit)

    // Look up existing RawContacts by href to choose the in-place path.
    val rawIdByHref = resolveRawContactIdsByHref(accountName, contacts.map { it.href })

    // Group auto-create BEFORE building ops.
    ensureGroups(accountName, contacts)

    // Only hrefs that resolved to an existing RawContact are rewritten in place. The rest go to
    // inserts.
    val (updates, inserts) = contacts.partition { it.href in rawIdByHref }

    for (mapped in updates) {
        // getValue cannot miss here, because updates holds only hrefs present in rawIdByHref.
        val rawContactId = rawIdByHref.getValue(mapped.href)
        // Each in-place rewrite is applied as its own batch.
        val ops = buildInPlaceReplaceBatch(accountName, rawContactId, mapped)
        try {
            // The first failure returns straight away. Earlier rewrites stay applied, and inserts
            // are never attempted.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(ops))
        } catch (e: SecurityException) {
            Log.w("ContactsProviderRepo", "WRITE_CONTACTS revoked mid-sync; in-place replace skipped", e)
            return Result.failure(e)
        } catch (e: OperationApplicationException) {
            Log.w("ContactsProviderRepo", "In-place replace batch failed to apply", e)
            return Result.failure(e)
        } catch (e: RemoteException) {
            Log.w("ContactsProviderRepo", "Contacts Provider unavailable during in-place replace", e)
            return Result.failure(e)
        } catch (e: Exception) {
            Log.w("ContactsProviderRepo", "In-place replace batch failed unexpectedly", e)
            return Result.failure(e)
        }
    }

    if (inserts.isNotEmpty()) {
        // Contacts with no existing RawContact at their href are inserted fresh.
        return insertContacts(accountName, inserts).map {}
    }
    return Result.success(Unit)
}
