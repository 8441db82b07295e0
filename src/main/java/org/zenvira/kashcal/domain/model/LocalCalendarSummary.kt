/*
 * Pairs a calendar with its event count in a plain data holder.
 */
package org.zenvira.kashcal.domain.model

import org.zenvira.kashcal.data.db.entity.Calendar

data class LocalCalendarSummary(
    val calendar: Calendar,
    val eventCount: Int
)
