package org.zenvira.kashcal.sync.carddav

import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.carddav.model.CardDavAddressBook
import org.zenvira.kashcal.sync.carddav.model.CardDavContactData
import org.zenvira.kashcal.sync.carddav.model.ContactDeleteResult

/**
 * The CardDAV requests the contact sync sends for one account (RFC 6352).
 */
interface CardDavClient {
    /** The address books of the account's address-book home, found from [serverUrl]. */
    suspend fun discoverAddressBooks(serverUrl: String): Result<List<CardDavAddressBook>>
    /** href to ETag of every vCard in the address book. */
    suspend fun fetchAllEtags(addressBookUrl: String): Result<Map<String, String>>
    /** The vCards at [hrefs] (addressbook-multiget). */
    suspend fun readContacts(addressBookUrl: String, hrefs: Collection<String>): Result<ReadContactsResult>
    /** Stores [vcard] at [href]: a new resource when [etag] is null, else only over that version. */
    suspend fun putContact(href: String, vcard: String, etag: String?): Result<CardDavContactData>
    suspend fun deleteContact(href: String, etag: String?): ContactDeleteResult
    /** The bytes of a photo a vCard names by URL, or null. */
    suspend fun fetchPhoto(url: String): ByteArray?
}

/** Makes the [CardDavClient] of one account. */
interface CardDavClientFactory {
    fun createClient(credentials: Credentials, quirks: DefaultCardDavQuirks): CardDavClient
}

/** A CardDAV response with an unexpected status. */
class CardDavHttpException(val code: Int, message: String) : Exception(message)
