package org.zenvira.kashcal.domain.generator

/**
 * Series ids selected by one cover pass, grouped as [forward], [noRows] and [past], with the
 * [version] they were selected at.
 */
data class CoverPassSelection(
    val forward: List<Long>,
    val noRows: List<Long>,
    val past: List<Long>,
    val version: Long,
)
