package org.zenvira.kashcal.sync.contacts

/**
 * Thrown when a contact write cannot proceed. Carries the
 * [ContactWriteFailure] that classifies the failure.
 */
class ContactWriteException(
    val failure: ContactWriteFailure
) : Exception(failure.name)
