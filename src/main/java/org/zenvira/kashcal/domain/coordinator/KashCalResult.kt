package org.zenvira.kashcal.domain.coordinator

import org.zenvira.kashcal.error.CalendarError

/**
 * Outcome of a coordinator write that reports its failure as a value. The type the
 * first commit lacks, written from its callers (the local-calendar delete path).
 */
sealed class KashCalResult<out T> {
    data class Success<out T>(val data: T) : KashCalResult<T>()
    data class Error(val error: CalendarError) : KashCalResult<Nothing>()
}
