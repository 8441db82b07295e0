package org.zenvira.kashcal.data.repository

/**
 * Typed outcome of the contact local-purge step.
 */
enum class ContactPurgeOutcome { PURGED, NOT_ATTEMPTED, INCOMPLETE }
