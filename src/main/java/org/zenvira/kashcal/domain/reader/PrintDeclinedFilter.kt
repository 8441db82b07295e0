package org.zenvira.kashcal.domain.reader

/** Whether declined events are filtered out: true unless the caller opted to show them. */
internal class PrintDeclinedFilter(private val showDeclined: Boolean) {
    /**
     * Inverted: showDeclined = true yields false, meaning declined events are kept.
     */
    suspend operator fun invoke(): Boolean = !showDeclined
}
