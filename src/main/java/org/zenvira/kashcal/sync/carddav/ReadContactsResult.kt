package org.zenvira.kashcal.sync.carddav

/**
 * Result of read-side batch contact fetching.
 *
 * - [contacts]: contacts that were read and parsed.
 * - [unreadableHrefs]: hrefs whose vCards could not be read.
 */
data class ReadContactsResult(
    val contacts: List<ReadContact>,
    val unreadableHrefs: Set<String>
)
