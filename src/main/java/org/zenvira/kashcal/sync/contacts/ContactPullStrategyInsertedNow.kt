package org.zenvira.kashcal.sync.contacts

/**
 * Inserts a batch of mapped contacts for [accountName] through the contacts
 * provider and hands back the provider's result. Sibling of [replacedNow].
 */
internal suspend fun ContactPullStrategy.insertedNow(
    accountName: String,
    mapped: List<MappedContactWrite>,
) = contactsProvider.insertContacts(accountName, mapped)
