package org.zenvira.kashcal.ui.viewmodels

import java.time.LocalDate

/**
 * Dates spanned by a time-grid view.
 */
data class TimeGridDates(val start: LocalDate, val endInclusive: LocalDate)
