/*
 * Runs one account's contact sync one address book at a time. The books come from the database, or
 * on the first run from server discovery, which stores them first. Each book is pushed through
 * ContactPushStrategy, then its server ETags are compared with the local ones to pick what to
 * insert, replace and delete. Photo URLs gathered from every book go to ContactPhotoFetcher once
 * after the loop, and contact visibility is set last. A failing book is only counted; only a
 * discovery failure returns an Error.
 */
package org.zenvira.kashcal.sync.contacts

import android.util.Log
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.zenvira.kashcal.data.db.dao.AddressBookDao
import org.zenvira.kashcal.data.db.entity.AddressBook
import org.zenvira.kashcal.sync.carddav.CardDavClient
import org.zenvira.kashcal.sync.carddav.CardDavHttpException

/**
 * Syncs the address books of one account into its Contacts system account: device changes are
 * pushed first, then new and changed vCards (by ETag) are pulled and vCards gone from the server
 * are deleted here, then pending photos are fetched.
 */
class ContactPullStrategy @Inject constructor(
    private val addressBookDao: AddressBookDao,
    internal val contactsProvider: ContactsProviderRepository,
    private val photoFetcher: ContactPhotoFetcher,
    private val pushStrategy: ContactPushStrategy
) {
    suspend fun sync(client: CardDavClient, accountId: Long, accountName: String, serverUrl: String): ContactPullResult {
        // Discovery runs only when no book is stored yet. The new rows are read back so each book
        // carries its database fields. If discovery finds none, the loop does nothing and a zero
        // Success is still returned.
        val books = addressBookDao.getByAccountId(accountId).ifEmpty {
            val found = client.discoverAddressBooks(serverUrl).getOrElse { e ->
                val code = (e as? CardDavHttpException)?.code ?: 0
                // Code 0 stands for a failure with no HTTP status. It is retryable with 5xx codes,
                // so 503 gets retried while 404 or 401 does not.
                return ContactPullResult.Error(code, e.message ?: "Address book discovery failed", code == 0 || code >= 500)
            }
            found.forEach { addressBookDao.insert(AddressBook(accountId = accountId, url = it.url, displayName = it.displayName, ctag = it.ctag)) }
            addressBookDao.getByAccountId(accountId)
        }
        var inserted = 0
        var replaced = 0
        var skipped = 0
        var deleted = 0
        var booksFailed = 0
        val photoUrls = mutableMapOf<String, String>()
        for (book in books) {
            // pullUnsafe means a local change is still unpushed and the pull would overwrite it,
            // so the whole book waits for the next run.
            if (pushStrategy.push(client, accountName, book.url).pullUnsafe) {
                booksFailed++
                continue
            }
            val server = client.fetchAllEtags(book.url).getOrElse { booksFailed++; continue }
            // The local map spans the whole account, which is why gone below keeps only hrefs
            // under this book's path.
            val local = contactsProvider.existingEtagsByHref(accountName)
            val bookPath = book.url.toHttpUrl().encodedPath
            // Server {a:1, b:2} and local {b:1, c:1} with c under the book give fresh {a}, changed
            // {b} and gone {c}. A local href with a null ETag is neither fresh nor changed, but an
            // empty one from the push differs and is read again.
            val fresh = server.keys - local.keys
            val changed = server.filter { (href, etag) -> local[href] != null && local[href] != etag }.keys
            val gone = local.keys.filter { it.startsWith(bookPath) } - server.keys
            val read = client.readContacts(book.url, fresh + changed).getOrElse { booksFailed++; continue }
            val mapped = read.contacts.map { MappedContactWrite(it.href, it.etag, it.contact) }
            mapped.forEach { m -> m.contact.photoUrl?.let { photoUrls[m.href] = it } }
            val (inserts, replaces) = mapped.partition { it.href in fresh }
            // Infix and evaluates both sides, so the replaces and deletes still run after a failed
            // insert, and the book is counted failed once.
            val ok = insertedNow(accountName, inserts).onSuccess { inserted += it }.isSuccess and
                replacedNow(accountName, replaces).onSuccess { replaced += it }.isSuccess and
                // Counts the hrefs asked to be deleted, not rows reported as removed.
                contactsProvider.deleteByHrefs(accountName, gone).onSuccess { deleted += gone.size }.isSuccess
            if (!ok) booksFailed++
            skipped += read.unreadableHrefs.size
        }
        // This runs once after the loop, with URLs from every book, including books that later
        // failed a write; its count is not used.
        photoFetcher.fetchPending(client, accountName, photoUrls)
        contactsProvider.ensureContactVisibility(accountName)
        Log.i("ContactPullStrategy", "Contacts: +$inserted ~$replaced -$deleted, skipped $skipped, books failed $booksFailed")
        return ContactPullResult.Success(inserted, replaced, skipped, deleted, booksFailed)
    }
}
