package org.zenvira.kashcal.sync.carddav.model

/**
 * Result of a vCard delete operation.
 */
sealed interface ContactDeleteResult {
    /** Delete succeeded. */
    data object Deleted : ContactDeleteResult

    /** Contact was already deleted (treated as success). */
    data object AlreadyGone : ContactDeleteResult

    /**
     * ETag mismatch — the contact was modified elsewhere (412 Precondition Failed).
     */
    data object PreconditionFailed : ContactDeleteResult

    /**
     * Delete failed.
     *
     * [isRetryable] distinguishes transient failures from permanent ones.
     */
    data class Failed(
        val code: Int,
        val message: String,
        val isRetryable: Boolean = false
    ) : ContactDeleteResult
}
