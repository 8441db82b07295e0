/*
 * Compares calendar summaries by the name localizeName returns, lowercased, so "work" and "Work"
 * sort together.
 */
package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.LocalCalendarSummary

/**
 * Named comparator for sorting calendars by case-insensitive localized name.
 */
internal class LocalCalendarSummaryComparator(
    private val localizeName: (Calendar) -> String
) : Comparator<LocalCalendarSummary> {
    override fun compare(a: LocalCalendarSummary, b: LocalCalendarSummary): Int {
        // Kotlin's lowercase() ignores the device locale, and String compareTo orders by character
        // code, so "Zoo" still precedes "École"; localizeName runs twice per comparison.
        return localizeName(a.calendar).lowercase().compareTo(localizeName(b.calendar).lowercase())
    }
}
