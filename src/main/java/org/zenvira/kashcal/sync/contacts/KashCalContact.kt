package org.zenvira.kashcal.sync.contacts

import org.zenvira.kashcal.sync.carddav.VCardContact

/**
 * A contact of the app's system account with a change not yet pushed to the CardDAV server
 * ([ContactsProviderRepository.pendingLocalChanges]). The raw contact's id and its href (null
 * until first uploaded), with the ETag and UID it was last synced under, whether it was deleted
 * here, and its data as a vCard.
 */
data class KashCalContact(
    val localId: Long,
    val href: String?,
    val etag: String?,
    val uid: String?,
    val deleted: Boolean,
    val contact: VCardContact
)
