package org.zenvira.kashcal.sync.contacts

import org.zenvira.kashcal.sync.carddav.VCardContact

/**
 * One vCard of an address book mapped for a write into Android Contacts, as the contact pull
 * hands it to [ContactsProviderRepository]. The href the raw contact is kept under (its
 * `sourceid`), with the server's ETag and the parsed vCard.
 */
data class MappedContactWrite(val href: String, val etag: String?, val contact: VCardContact)
