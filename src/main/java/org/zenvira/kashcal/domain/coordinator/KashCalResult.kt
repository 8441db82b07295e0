package org.zenvira.kashcal.domain.coordinator

import org.zenvira.kashcal.error.CalendarError

/**
 * Outcome of a coordinator write that reports its failure as a value.
 */
sealed class KashCalResult<out T> {
    data class Success<out T>(val data: T) : KashCalResult<T>()
    data class Error(val error: CalendarError) : KashCalResult<Nothing>()
}
