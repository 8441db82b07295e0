/*
 * Sealed set of print outcomes: an HTML print request with a job name, or an error message.
 */
package org.zenvira.kashcal.ui.viewmodels

sealed interface PrintEvent {
    data class Request(val html: String, val jobName: String) : PrintEvent
    data class SheetError(val message: String) : PrintEvent
    data class HomeError(val message: String) : PrintEvent
}
