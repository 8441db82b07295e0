package org.zenvira.kashcal.sync.carddav

/**
 * Result of parsing address-book metadata.
 */
data class ParsedAddressBook(
    val href: String,
    val displayName: String,
    val description: String? = null,
    val ctag: String? = null,
    val isReadOnly: Boolean = false,
    val vcardVersion: String
)
