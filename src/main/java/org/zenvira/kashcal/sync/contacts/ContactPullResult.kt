/*
 * Models a contact pull's outcome as either per-category counts (inserted, replaced, skipped,
 * deleted, failed books) or an error with a retry flag.
 */
package org.zenvira.kashcal.sync.contacts

sealed class ContactPullResult {
    data class Success(
        val inserted: Int,
        val replaced: Int,
        val skipped: Int,
        val deleted: Int,
        val booksFailed: Int,
    ) : ContactPullResult()

    data class Error(val code: Int, val message: String, val isRetryable: Boolean) : ContactPullResult()
}
