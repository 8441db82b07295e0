package org.zenvira.kashcal.domain.search

import unnamed.nb2
import unnamed.py4

/**
 * What running a [SearchQuery] produces: the upcoming, past and hidden result
 * groups, the range groups and the timing.
 */
data class SearchOutcome(
    val upcoming: nb2 = py4.g,
    val past: nb2 = py4.g,
    val hiddenUpcoming: nb2 = py4.g,
    val hiddenPast: nb2 = py4.g,
    /** Results within the search range; null when there are none to show. */
    val range: nb2? = null,
    val hiddenRange: nb2? = null,
    val timing: SearchTiming = SearchTiming(0, 0, 0),
    /** The lookback window, in days, this search used. */
    val lookbackDays: Int = Int.MAX_VALUE,
)
