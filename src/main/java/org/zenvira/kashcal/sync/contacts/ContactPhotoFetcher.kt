package org.zenvira.kashcal.sync.contacts

import javax.inject.Inject
import org.zenvira.kashcal.sync.carddav.CardDavClient

/**
 * Fetches the photos vCards name by URL for contacts the pull marked pending.
 */
class ContactPhotoFetcher @Inject constructor(
    private val contactsProvider: ContactsProviderRepository
) {
    /** [photoUrls]: photo URL by contact href, as the pull read them. Returns how many photos were written. */
    suspend fun fetchPending(client: CardDavClient, accountName: String, photoUrls: Map<String, String>): Int {
        var written = 0
        for (sourceId in contactsProvider.pendingPhotoSourceIds(accountName)) {
            val url = photoUrls[sourceId] ?: continue
            val bytes = client.fetchPhoto(url)
            if (bytes == null) {
                contactsProvider.clearPhotoPending(accountName, sourceId)
            } else if (contactsProvider.writePhotoAndClearPending(accountName, sourceId, bytes).isSuccess) {
                written++
            }
        }
        return written
    }
}
