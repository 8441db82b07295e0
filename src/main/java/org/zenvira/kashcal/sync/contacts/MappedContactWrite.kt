package org.zenvira.kashcal.sync.contacts

/**
 * One vCard of an address book mapped for a write into Android Contacts, as the contact pull
 * hands it to [ContactsProviderRepository]. Written here (the first commit lacks it) with the
 * member its callers read: the href the raw contact is kept under (its `sourceid`).
 */
data class MappedContactWrite(val href: String)
