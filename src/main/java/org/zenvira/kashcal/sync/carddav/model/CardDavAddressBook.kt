package org.zenvira.kashcal.sync.carddav.model

/**
 * CardDAV address-book data from PROPFIND discovery.
 */
data class CardDavAddressBook(

    /** DAV:href of the address book. */
    val href: String,

    /** URL of the address book. */
    val url: String,

    /** DAV:displayname. */
    val displayName: String,

    /** CARDDAV:addressbook-description (may be null). */
    val description: String? = null,

    /** CS:getctag (may be null). */
    val ctag: String? = null,

    /** Whether the address book is WebDAV-read-only. */
    val isReadOnly: Boolean = true,

    /** vCard version of the address book (e.g. `3.0`). */
    val vcardVersion: String
)
