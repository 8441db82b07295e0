package org.zenvira.kashcal.sync.contacts

/**
 * A contact of the app's system account with a change not yet pushed to the CardDAV server
 * ([ContactsProviderRepository.pendingLocalChanges]). Written here (the first commit lacks it)
 * from the repository's members that take it back: the raw contact's id and its href.
 */
data class KashCalContact(val localId: Long, val href: String?)
