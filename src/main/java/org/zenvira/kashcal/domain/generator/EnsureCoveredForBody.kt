package org.zenvira.kashcal.domain.generator

import kotlinx.coroutines.sync.withLock

/**
 * Under [OccurrenceGenerator.coverageMutex], extends the pending series of [wholeIds] forward
 * and back, and those of [forwardIds] forward only, out to [toMs]. Coverage is recorded only if
 * the rows version did not change while expanding. Returns the number of pending series.
 */
internal suspend fun OccurrenceGenerator.ensureCoveredForBody(
    wholeIds: Set<Long>,
    forwardIds: Set<Long>,
    toMs: Long,
): Int = coverageMutex.withLock {
    val (whole, forward) = ensureCoveredForPending(wholeIds, forwardIds, toMs)
    val forwardSet = forward.toSet()
    // Read before expanding, so a rewrite during the batches fails the check below and nothing is
    // recorded.
    val version = rowsVersion()
    inBatches(forward + whole, version) { id ->
        val fwd = extendForward(id, toMs, Long.MIN_VALUE)
        // Forward-only series are never extended back.
        if (id in forwardSet) return@inBatches fwd
        val back = extendBack(id, Long.MIN_VALUE)
        // A side that returned null counts as complete and adds nothing.
        OccurrenceGenerator.StepResult(
            added = (fwd?.added ?: 0) + (back?.added ?: 0),
            coveredTo = fwd?.coveredTo,
            coveredFrom = back?.coveredFrom,
            complete = (fwd?.complete ?: true) && (back?.complete ?: true),
        )
    }
    // Rows rewritten meanwhile bump the version; then nothing is recorded as covered.
    synchronized(coverageLock) {
        if (rowsVersion == version) {
            for (id in whole) {
                // maxOf keeps recorded coverage from shrinking when a later call passes a smaller
                // toMs.
                wholeSeriesCoveredTo.merge(id, toMs, ::maxOf)
            }
            for (id in forward) {
                forwardOnlyCoveredTo.merge(id, toMs, ::maxOf)
            }
        }
    }
    whole.size + forward.size
}
