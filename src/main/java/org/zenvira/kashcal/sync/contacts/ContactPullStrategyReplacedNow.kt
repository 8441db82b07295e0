package org.zenvira.kashcal.sync.contacts

/**
 * Replaces a batch of mapped contacts for [accountName] through the contacts
 * provider and hands back the provider's result. Sibling of [insertedNow].
 */
internal suspend fun ContactPullStrategy.replacedNow(
    accountName: String,
    mapped: List<MappedContactWrite>,
) = contactsProvider.replaceContacts(accountName, mapped)
