package org.zenvira.kashcal.domain.ics

/**
 * Result of importing one or more `.ics` events. Results combine with `+`,
 * which sums the counts, concatenates [ignored] and keeps the first non-null
 * [firstStartTs].
 */
data class IcsImportResult(
    val created: Int = 0,
    val updated: Int = 0,
    val upToDate: Int = 0,
    val cancelled: Int = 0,
    val ignored: List<IgnoreReason> = emptyList(),
    val failed: Int = 0,
    val firstStartTs: Long? = null
) {
    /**
     * True if anything actionable happened (created / updated / cancelled).
     */
    val changedAnything: Boolean
        get() = created + updated + cancelled > 0

    /**
     * Not commutative: the left operand's firstStartTs wins when both are set, and ignored keeps
     * left-then-right order. IcsImportResult() is the identity for this, so sums can start from
     * it; created 1 plus created 2 gives 3.
     */
    operator fun plus(other: IcsImportResult): IcsImportResult = IcsImportResult(
        created = created + other.created,
        updated = updated + other.updated,
        upToDate = upToDate + other.upToDate,
        cancelled = cancelled + other.cancelled,
        ignored = ignored + other.ignored,
        failed = failed + other.failed,
        firstStartTs = firstStartTs ?: other.firstStartTs
    )
}
