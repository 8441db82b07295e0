/*
 * Totals across sync runs: run count, events pushed and pulled, and issues.
 */
package org.zenvira.kashcal.sync.session

data class SyncSummaryStats(
    val totalSyncs: Int,
    val totalPushed: Int,
    val totalPulled: Int,
    val issueCount: Int
)
