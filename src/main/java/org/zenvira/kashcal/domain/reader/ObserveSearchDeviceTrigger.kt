package org.zenvira.kashcal.domain.reader

/**
 * Combines the device search triggers into a single signal.
 */
private class ObserveSearchDeviceTrigger {
    /**
     * Discards all inputs; only the fact that one of them changed matters.
     */
    suspend operator fun invoke(trigger: Int, calendarIds: Set<Long>, otherTrigger: Int): Unit = Unit
}
