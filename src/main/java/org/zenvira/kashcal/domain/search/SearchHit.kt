package org.zenvira.kashcal.domain.search

import org.zenvira.kashcal.domain.model.DisplayEvent

/**
 * One Search result row. [reason] is null for plain matches and set when the
 * row matched on another field; [isSeries] marks recurring rows; [isHidden]
 * marks hidden rows.
 */
data class SearchHit(
    val displayEvent: DisplayEvent,
    val displayTs: Long,
    val isSeries: Boolean,
    val isHidden: Boolean,
    val reason: MatchReason? = null,
)
