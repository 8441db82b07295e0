/*
 * Holds one exit event: a millisecond timestamp, reason, status code, and an optional description
 * and trace.
 */
package org.zenvira.kashcal.domain.diagnostics

data class ExitRecord(
    val timestampMs: Long,
    val reason: String,
    val status: Int,
    val description: String?,
    val trace: String?
)
