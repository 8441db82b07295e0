/*
 * Keeps CardDAV contacts as raw contacts of the app's account type in Android's contacts provider.
 * Every URI passes through syncAdapterUri, which marks the caller as a sync adapter and names the
 * account, and every query adds the account name and type to its selection. Reads go through
 * rawContacts(). Single-row writes resolve a row id from an href with resolveRawContactIdsByHref
 * and apply it through applyScopedIdWrite. Bulk writes use the batches buildBatches and
 * buildInPlaceReplaceBatch assemble. dataValues writes memberships only for groups groupIds
 * already finds, so ensureGroups has to run before a batch is built for its categories to be kept.
 */
package org.zenvira.kashcal.sync.contacts

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.GroupMembership
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Groups
import android.provider.ContactsContract.RawContacts
import javax.inject.Inject
import org.zenvira.kashcal.sync.carddav.VCardContact
import org.zenvira.kashcal.sync.contacts.insertContacts as insertContactWrites
import org.zenvira.kashcal.sync.contacts.replaceContacts as replaceContactWrites

/**
 * [ContactsProviderRepository] over Android's contacts provider. A synced contact is a RawContact
 * of the app's system account: `sourceid` holds its href, `sync1` its ETag, `sync2` its vCard UID
 * and `sync3` the URL of a photo still to fetch; its vCard categories are the account's groups.
 */
class AndroidContactsProviderRepository @Inject constructor(
    internal val contentResolver: ContentResolver,
    private val photoTranscoder: ContactPhotoTranscoder
) : ContactsProviderRepository {

    /**
     * As a sync adapter the caller's writes do not mark rows dirty, and its deletes remove rows
     * outright instead of setting DELETED.
     */
    internal fun syncAdapterUri(uri: Uri, accountName: String): Uri = uri.buildUpon()
        .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(RawContacts.ACCOUNT_NAME, accountName)
        .appendQueryParameter(RawContacts.ACCOUNT_TYPE, ACCOUNT_TYPE)
        .build()

    internal fun accountScopeSelection(): String = "${RawContacts.ACCOUNT_NAME} = ? AND ${RawContacts.ACCOUNT_TYPE} = ?"

    internal fun accountScopeArgs(accountName: String): Array<String> = arrayOf(accountName, ACCOUNT_TYPE)

    /**
     * Each column is read as a String. extra is ANDed to the account scope, and its args follow
     * the two account args so the placeholders line up. A null cursor gives an empty list.
     */
    private fun rawContacts(accountName: String, projection: Array<String>, extra: String, vararg args: String): List<Array<String?>> =
        contentResolver.query(syncAdapterUri(RawContacts.CONTENT_URI, accountName), projection,
            "${accountScopeSelection()} AND $extra", accountScopeArgs(accountName) + args, null
        )?.use { c -> generateSequence { if (c.moveToNext()) Array(projection.size) { c.getString(it) } else null }.toList() }
            .orEmpty()

    /**
     * Rows without a SOURCE_ID are excluded, which makes the !! hold. A missing ETag becomes "".
     * Deleted rows are included, and a repeated href keeps its last row.
     */
    override suspend fun existingEtagsByHref(accountName: String): Map<String, String> =
        rawContacts(accountName, arrayOf(RawContacts.SOURCE_ID, RawContacts.SYNC1), "${RawContacts.SOURCE_ID} IS NOT NULL")
            .associate { it[0]!! to it[1].orEmpty() }

    override suspend fun existingSourceIds(accountName: String): Set<String> = existingEtagsByHref(accountName).keys

    /**
     * A non-null SYNC3 marks a photo URL still to fetch.
     */
    override suspend fun pendingPhotoSourceIds(accountName: String): List<String> =
        rawContacts(accountName, arrayOf(RawContacts.SOURCE_ID), "${RawContacts.SYNC3} IS NOT NULL AND ${RawContacts.SOURCE_ID} IS NOT NULL")
            .map { it[0]!! }

    /**
     * Rows flagged DELETED are not counted.
     */
    override suspend fun countRawContacts(accountName: String): Int =
        rawContacts(accountName, arrayOf(RawContacts._ID), "${RawContacts.DELETED} = 0").size

    /**
     * The count is the number of contacts passed in, not a count reported by the provider.
     */
    override suspend fun insertContacts(accountName: String, contacts: List<MappedContactWrite>): Result<Int> =
        insertContactWrites(accountName, contacts).map { contacts.size }

    override suspend fun replaceContacts(accountName: String, contacts: List<MappedContactWrite>): Result<Int> =
        replaceContactWrites(accountName, contacts).map { contacts.size }

    /**
     * This calls the deleteByHrefs overload that takes the hrefs first.
     */
    override suspend fun deleteByHrefs(accountName: String, hrefs: Collection<String>): Result<Unit> =
        deleteByHrefs(hrefs, accountName)

    /**
     * Raw contacts go first, then the account's groups. Any exception becomes a failed Result.
     */
    override suspend fun purgeAccount(accountName: String): Result<Unit> = runCatching {
        contentResolver.delete(syncAdapterUri(RawContacts.CONTENT_URI, accountName), accountScopeSelection(), accountScopeArgs(accountName))
        contentResolver.delete(syncAdapterUri(Groups.CONTENT_URI, accountName), accountScopeSelection(), accountScopeArgs(accountName))
        Unit
    }

    /** Contacts of the account show outside any group too. */
    override suspend fun ensureContactVisibility(accountName: String): Result<Unit> = runCatching {
        // UNGROUPED_VISIBLE 1 shows the account's contacts that belong to no group.
        contentResolver.insert(syncAdapterUri(ContactsContract.Settings.CONTENT_URI, accountName), ContentValues().apply {
            put(ContactsContract.Settings.ACCOUNT_NAME, accountName)
            put(ContactsContract.Settings.ACCOUNT_TYPE, ACCOUNT_TYPE)
            put(ContactsContract.Settings.UNGROUPED_VISIBLE, 1)
        })
        Unit
    }

    override suspend fun writePhotoAndClearPending(accountName: String, sourceId: String, bytes: ByteArray): Result<Unit> {
        // rawId is null when no live row has this href, and applyScopedIdWrite receives it that
        // way.
        val rawId = resolveRawContactIdsByHref(accountName, listOf(sourceId))[sourceId]
        // A photo the transcoder rejects is not written, but the pending mark is still cleared, so
        // the contact leaves the pending list.
        val photo = photoTranscoder.transcode(bytes) ?: return clearPhotoPending(accountName, sourceId)
        // The pending mark is cleared only after the photo insert succeeds; a failure to clear it
        // turns into a failed Result.
        return applyScopedIdWrite(rawId, { id ->
            ContentProviderOperation.newInsert(syncAdapterUri(Data.CONTENT_URI, accountName))
                .withValue(Data.RAW_CONTACT_ID, id).withValue(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE)
                .withValue(Photo.PHOTO, photo).build()
        }, "writePhoto").mapCatching { clearPhotoPending(accountName, sourceId).getOrThrow() }
    }

    override suspend fun clearPhotoPending(accountName: String, sourceId: String): Result<Unit> =
        applyScopedIdWrite(resolveRawContactIdsByHref(accountName, listOf(sourceId))[sourceId], { id ->
            rawUpdate(accountName, id).withValue(RawContacts.SYNC3, null).build()
        }, "clearPhotoPending")

    /**
     * A new href from the server replaces SOURCE_ID, and DIRTY 0 records that the local edit is
     * now on the server.
     */
    override suspend fun markContactUploaded(accountName: String, href: String, newEtag: String, newHref: String?): Result<Unit> =
        applyScopedIdWrite(resolveRawContactIdsByHref(accountName, listOf(href))[href], { id ->
            rawUpdate(accountName, id).withValue(RawContacts.SOURCE_ID, newHref ?: href)
                .withValue(RawContacts.SYNC1, newEtag).withValue(RawContacts.DIRTY, 0).build()
        }, "markContactUploaded")

    /**
     * A contact created on the device has no href yet, so it is found by its local row id.
     */
    override suspend fun markNewContactUploaded(accountName: String, localId: Long, href: String, newEtag: String): Result<Unit> =
        applyScopedIdWrite(localId, { id ->
            rawUpdate(accountName, id).withValue(RawContacts.SOURCE_ID, href)
                .withValue(RawContacts.SYNC1, newEtag).withValue(RawContacts.DIRTY, 0).build()
        }, "markNewContactUploaded")

    /** The server kept a newer version of a contact deleted here: it comes back and the next pull rewrites it. */
    override suspend fun restoreTombstone(accountName: String, href: String): Result<Unit> =
        applyScopedIdWrite(resolveRawContactIdsByHref(accountName, listOf(href), includeDeleted = true)[href], { id ->
            rawUpdate(accountName, id).withValue(RawContacts.DELETED, 0).withValue(RawContacts.DIRTY, 0)
                .withValue(RawContacts.SYNC1, null).build()
        }, "restoreTombstone")

    /**
     * includeDeleted is needed because a tombstone has DELETED = 1, which the default lookup
     * filters out.
     */
    override suspend fun hardDeleteTombstone(accountName: String, href: String): Result<Unit> =
        applyScopedIdWrite(resolveRawContactIdsByHref(accountName, listOf(href), includeDeleted = true)[href], { id ->
            ContentProviderOperation.newDelete(syncAdapterUri(RawContacts.CONTENT_URI, accountName))
                .withSelection("${RawContacts._ID} = ?", arrayOf(id.toString())).build()
        }, "hardDeleteTombstone")

    override suspend fun pendingLocalChanges(accountName: String): List<KashCalContact> {
        // The map is inverted to group row id, as a string, to title, because a membership row's
        // DATA1 holds the group row id.
        val titles = groupIds(accountName).entries.associate { (title, id) -> id.toString() to title }
        return rawContacts(accountName,
            arrayOf(RawContacts._ID, RawContacts.SOURCE_ID, RawContacts.SYNC1, RawContacts.SYNC2, RawContacts.DELETED),
            "(${RawContacts.DIRTY} = 1 OR ${RawContacts.DELETED} = 1)"
        ).map { row ->
            val id = row[0]!!.toLong()
            // row[4] is the DELETED flag as text, so "1" marks a local deletion to push.
            KashCalContact(id, row[1], row[2], row[3], row[4] == "1", readContact(id, row[3], titles))
        }
    }

    override suspend fun assignContactUid(accountName: String, localId: Long, uid: String): Result<Unit> =
        applyScopedIdWrite(localId, { id -> rawUpdate(accountName, id).withValue(RawContacts.SYNC2, uid).build() }, "assignContactUid")

    /**
     * The builder is returned open so each caller adds its own values before build().
     */
    private fun rawUpdate(accountName: String, id: Long) =
        ContentProviderOperation.newUpdate(syncAdapterUri(RawContacts.CONTENT_URI, accountName))
            .withSelection("${RawContacts._ID} = ?", arrayOf(id.toString()))

    /** The data rows of a raw contact as a vCard contact. */
    private fun readContact(rawId: Long, uid: String?, groupTitles: Map<String, String>): VCardContact {
        // Each data row sets one field: a later name row replaces an earlier one, while phones,
        // emails and memberships collect.
        var name = ""
        val phones = mutableListOf<String>()
        val emails = mutableListOf<String>()
        val categories = mutableListOf<String>()
        var photo: ByteArray? = null
        contentResolver.query(Data.CONTENT_URI, arrayOf(Data.MIMETYPE, Data.DATA1, Photo.PHOTO),
            "${Data.RAW_CONTACT_ID} = ?", arrayOf(rawId.toString()), null)?.use { c ->
            while (c.moveToNext()) {
                val value = c.getString(1)
                when (c.getString(0)) {
                    StructuredName.CONTENT_ITEM_TYPE -> name = value.orEmpty()
                    Phone.CONTENT_ITEM_TYPE -> value?.let(phones::add)
                    Email.CONTENT_ITEM_TYPE -> value?.let(emails::add)
                    // Memberships of groups missing from the account's live groups are dropped.
                    GroupMembership.CONTENT_ITEM_TYPE -> groupTitles[value]?.let(categories::add)
                    // The photo blob is read from column 2, since DATA1 holds no image.
                    Photo.CONTENT_ITEM_TYPE -> photo = c.getBlob(2)
                }
            }
        }
        // The photo URL is always null, because only inline photo bytes are read back.
        return VCardContact(uid, name, phones, emails, photo, null, categories)
    }

    /**
     * Hrefs are sent in chunks of 400 so each IN list stays within SQLite's limit on bound
     * parameters. If an href matches several rows, the last one wins.
     */
    internal fun resolveRawContactIdsByHref(accountName: String, hrefs: List<String>, includeDeleted: Boolean = false): Map<String, Long> =
        hrefs.chunked(400).flatMap { batch ->
            rawContacts(accountName, arrayOf(RawContacts.SOURCE_ID, RawContacts._ID),
                (if (includeDeleted) "" else "${RawContacts.DELETED} = 0 AND ") +
                    "${RawContacts.SOURCE_ID} IN (${batch.joinToString(",") { "?" }})", *batch.toTypedArray())
        }.associate { it[0]!! to it[1]!!.toLong() }

    /** Group row id by title for the account. */
    private fun groupIds(accountName: String): Map<String, Long> =
        contentResolver.query(syncAdapterUri(Groups.CONTENT_URI, accountName), arrayOf(Groups.TITLE, Groups._ID),
            "${accountScopeSelection()} AND ${Groups.DELETED} = 0", accountScopeArgs(accountName), null
        )?.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toMap() }.orEmpty()

    /** Creates the account's groups for categories the contacts name and the account lacks. */
    internal fun ensureGroups(accountName: String, contacts: List<MappedContactWrite>) {
        // Groups already in the account are skipped.
        val existing = groupIds(accountName)
        // Titles are de-duplicated, so each missing group is inserted once, each with its own
        // insert outside any batch.
        for (title in contacts.flatMap { it.contact.categories }.distinct().filter { it !in existing }) {
            contentResolver.insert(syncAdapterUri(Groups.CONTENT_URI, accountName), ContentValues().apply {
                put(Groups.ACCOUNT_NAME, accountName)
                put(Groups.ACCOUNT_TYPE, ACCOUNT_TYPE)
                put(Groups.TITLE, title)
                put(Groups.GROUP_VISIBLE, 1)
            })
        }
    }

    /** Insert operations in chunks of whole contacts, each chunk one applyBatch (back references stay inside it). */
    internal fun buildBatches(accountName: String, contacts: List<MappedContactWrite>): List<List<ContentProviderOperation>> {
        // Group ids are read once for all chunks, so groups created after this call get no
        // memberships in these batches.
        val groups = groupIds(accountName)
        // Chunks of whole contacts keep each back reference inside the applyBatch that holds its
        // raw contact insert.
        return contacts.chunked(CONTACTS_PER_BATCH).map { chunk ->
            val ops = mutableListOf<ContentProviderOperation>()
            for (mapped in chunk) {
                // rawIndex is the position of the raw insert within this chunk's ops. For a
                // contact with a name and two phones, the ops are raw 0, name 1 and phones 2 and
                // 3, so the next contact's raw insert is at 4.
                val rawIndex = ops.size
                ops += ContentProviderOperation.newInsert(syncAdapterUri(RawContacts.CONTENT_URI, accountName))
                    .withValue(RawContacts.ACCOUNT_NAME, accountName).withValue(RawContacts.ACCOUNT_TYPE, ACCOUNT_TYPE)
                    .withValues(rawValues(mapped)).build()
                // Each data row takes the new raw contact's id from the result of the insert at
                // rawIndex.
                dataValues(mapped.contact, groups).mapTo(ops) { values ->
                    ContentProviderOperation.newInsert(syncAdapterUri(Data.CONTENT_URI, accountName))
                        .withValueBackReference(Data.RAW_CONTACT_ID, rawIndex).withValues(values).build()
                }
            }
            ops
        }
    }

    /** Rewrites an existing raw contact: its sync columns, then its data rows afresh. */
    internal fun buildInPlaceReplaceBatch(accountName: String, rawContactId: Long, mapped: MappedContactWrite): List<ContentProviderOperation> =
        listOf(
            rawUpdate(accountName, rawContactId).withValues(rawValues(mapped)).build(),
            ContentProviderOperation.newDelete(syncAdapterUri(Data.CONTENT_URI, accountName))
                .withSelection("${Data.RAW_CONTACT_ID} = ?", arrayOf(rawContactId.toString())).build()
        ) + dataValues(mapped.contact, groupIds(accountName)).map { values ->
            ContentProviderOperation.newInsert(syncAdapterUri(Data.CONTENT_URI, accountName))
                .withValue(Data.RAW_CONTACT_ID, rawContactId).withValues(values).build()
        }

    /**
     * These sync columns are written both on insert and on in-place replace.
     */
    private fun rawValues(mapped: MappedContactWrite) = ContentValues().apply {
        put(RawContacts.SOURCE_ID, mapped.href)
        put(RawContacts.SYNC1, mapped.etag)
        put(RawContacts.SYNC2, mapped.contact.uid)
        // A photo the vCard names by URL is fetched after the pull.
        put(RawContacts.SYNC3, mapped.contact.photoUrl.takeIf { mapped.contact.photo == null })
        // DIRTY 0 keeps a pulled contact from counting as a local change.
        put(RawContacts.DIRTY, 0)
    }

    private fun dataValues(contact: VCardContact, groups: Map<String, Long>): List<ContentValues> = buildList {
        // A name row is written for every contact, even when the display name is empty.
        add(row(StructuredName.CONTENT_ITEM_TYPE) { put(StructuredName.DISPLAY_NAME, contact.displayName) })
        contact.phones.forEach { add(row(Phone.CONTENT_ITEM_TYPE) { put(Phone.NUMBER, it); put(Phone.TYPE, Phone.TYPE_OTHER) }) }
        contact.emails.forEach { add(row(Email.CONTENT_ITEM_TYPE) { put(Email.ADDRESS, it); put(Email.TYPE, Email.TYPE_OTHER) }) }
        // A photo the transcoder rejects is left out.
        contact.photo?.let(photoTranscoder::transcode)?.let { add(row(Photo.CONTENT_ITEM_TYPE) { put(Photo.PHOTO, it) }) }
        // Categories without a group row in the account are skipped.
        contact.categories.mapNotNull(groups::get).forEach { add(row(GroupMembership.CONTENT_ITEM_TYPE) { put(GroupMembership.GROUP_ROW_ID, it) }) }
    }

    private inline fun row(mimeType: String, fill: ContentValues.() -> Unit) =
        ContentValues().apply { put(Data.MIMETYPE, mimeType); fill() }

    companion object {
        /** The system account's type: the package name, as [org.zenvira.kashcal.sync.adapter.ContactSystemAccountRegistrar] registers it. */
        const val ACCOUNT_TYPE = "org.zenvira.kashcal"
        /**
         * This is the number of contacts per chunk in buildBatches, not the number of operations.
         */
        private const val CONTACTS_PER_BATCH = 50
    }
}
