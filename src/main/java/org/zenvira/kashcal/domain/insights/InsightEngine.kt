package org.zenvira.kashcal.domain.insights

import android.content.Context
import javax.inject.Inject

/**
 * Runs every generator the DI set holds and lists their insights in the icons' order (the set is
 * a HashSet, so its own order is not stable).
 */
class InsightEngine @Inject constructor(private val generators: Set<@JvmSuppressWildcards InsightGenerator>) {

    fun computeInsights(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): List<Insight> =
        generators.mapNotNull { it.generate(stats, occurrences, now, context) }.sortedBy { it.icon.ordinal }
}
