/*
 * Declares suspending, per-account contact operations, each taking the account name first. Queries
 * return their data directly, while every mutating call wraps its outcome in a Result, so callers
 * must inspect it rather than rely on exceptions.
 */
package org.zenvira.kashcal.sync.contacts

/**
 * Application-facing contact operations. Writes report failures through
 * the returned [Result].
 */
interface ContactsProviderRepository {
    suspend fun existingEtagsByHref(accountName: String): Map<String, String>
    suspend fun existingSourceIds(accountName: String): Set<String>
    suspend fun pendingPhotoSourceIds(accountName: String): List<String>
    suspend fun countRawContacts(accountName: String): Int
    /**
     * Both batch writes share the same signature and yield an Int on success, unlike the other
     * writes, which yield Unit.
     */
    suspend fun insertContacts(accountName: String, contacts: List<MappedContactWrite>): Result<Int>
    suspend fun replaceContacts(accountName: String, contacts: List<MappedContactWrite>): Result<Int>
    suspend fun deleteByHrefs(accountName: String, hrefs: Collection<String>): Result<Unit>
    suspend fun purgeAccount(accountName: String): Result<Unit>
    suspend fun ensureContactVisibility(accountName: String): Result<Unit>
    suspend fun writePhotoAndClearPending(
        accountName: String,
        sourceId: String,
        bytes: ByteArray,
    ): Result<Unit>
    suspend fun clearPhotoPending(accountName: String, sourceId: String): Result<Unit>
    /**
     * newHref defaults to null, so callers may omit it and pass only the new etag.
     */
    suspend fun markContactUploaded(
        accountName: String,
        href: String,
        newEtag: String,
        newHref: String? = null,
    ): Result<Unit>
    /**
     * Identifies the contact by its local numeric id instead of an existing href, unlike
     * markContactUploaded.
     */
    suspend fun markNewContactUploaded(
        accountName: String,
        localId: Long,
        href: String,
        newEtag: String,
    ): Result<Unit>
    suspend fun restoreTombstone(accountName: String, href: String): Result<Unit>
    suspend fun hardDeleteTombstone(accountName: String, href: String): Result<Unit>
    suspend fun pendingLocalChanges(accountName: String): List<KashCalContact>
    suspend fun assignContactUid(accountName: String, localId: Long, uid: String): Result<Unit>
}
