package org.zenvira.kashcal.domain.ics

/** All stored state for one UID (master + recurrence exceptions). */
data class StoredUid(val master: StoredComponent?, val exceptions: List<StoredComponent>) {
    /**
     * Rows pending delete or pull placeholders still count, keeping this false.
     */
    val isEmpty: Boolean get() = master == null && exceptions.isEmpty()
}
